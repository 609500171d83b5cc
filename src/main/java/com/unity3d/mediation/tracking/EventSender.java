package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdFormat;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.errors.ErrorInfo;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdapterInfo;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sink for tracking events. Nearly every method takes the session id first, tying the event to
 * that session.
 */
public interface EventSender {

    void trackSessionInfo(String sessionId, String value);

    void setConsent(boolean consented);

    void setUserId(String userId);

    /**
     * count and total are plain ints, with no range enforced by this interface.
     */
    void trackCountedEvent(String sessionId, String name, String adUnitId, String placementId,
                           int count, int total);

    void trackCustomEvent(String sessionId, String customEventName);

    void trackAdapterDetails(String sessionId, String adType, String adUnitId, AdapterInfo adapterInfo,
                             String name, String value);

    void trackAdapterLoad(String sessionId, String adType, AdapterInfo adapterInfo, long time,
                          AdFormat adFormat);

    void trackAdRequest(String sessionId, String adType, String adUnitId, String placementId,
                        Enums.UsageType usageType, AdapterInfo adapterInfo,
                        AdState state, Attributes attributes);

    /**
     * errorCategory is typed as TrackingEvent, not as a separate error type. The same holds for
     * the other errorCategory parameters.
     */
    void trackAdRequestFailed(String sessionId, TrackingEvent errorCategory, String errorType,
                              String adUnitId, String placementId, AdapterInfo adapterInfo,
                              Enums.UsageType usageType, ErrorInfo errorInfo, String errorMessage);

    void trackAdLoad(String sessionId, String adUnitId, String placementId, AdapterInfo adapterInfo,
                     Enums.UsageType usageType, AdState state, Attributes attributes);

    void trackAdLoadFailed(String sessionId, TrackingEvent errorCategory, String adType,
                           String adUnitId, String placementId, AdapterInfo adapterInfo,
                           Enums.UsageType usageType, AdapterLoadError error, String errorMessage);

    void trackAdShowFailure(String sessionId, String adType, TrackingEvent errorCategory,
                            String adUnitId, String placementId, AdapterInfo adapterInfo,
                            AdapterShowError error, String bidCreativeId, long time, Attributes attributes);

    void trackAdapterInit(String sessionId, Class<?> type, String obfuscatedAdapterName,
                          String bundledAdapterVersion, AdapterInfo currentAdapterInfo);

    void trackConfigFetch(String sessionId, String url, String id, int status);

    /**
     * trackAdImpression is overloaded. This form takes a raw Map, while the later one takes a
     * String adType, so the argument types pick the overload.
     */
    void trackAdImpression(String sessionId, AdapterInfo currentAdapterInfo, Map adapterInitializationState,
                           Enums.UsageType usageType);

    void trackAdapterEvent(String sessionId, AdapterInfo currentAdapterInfo, Map mode,
                           long placementId);

    void trackAdapterLoadFailure(String sessionId, String adType, AdapterInfo adapterInfo,
                                 AdFormat adFormat, AdapterErrorCode errorCode,
                                 String errorMessage, long time);

    void trackUserAction(String sessionId, TrackingEvent actionType, String adUnitId,
                         Attributes attributes);

    void trackAdComplete(String sessionId, TrackingEvent adType, String adUnitId, String placementId,
                         AdapterInfo adapterInfo, Enums.UsageType usageType, long time);

    void trackAdClose(String sessionId, String adType, String adUnitId, AdapterInfo adapterInfo,
                      Enums.UsageType usageType, String placementId, Attributes attributes);

    void trackAdStateEvent(String sessionId, String adUnitId, String placementId, AdState adState, Attributes attributes);

    void trackSdkError(String sessionId, String errorCode, String errorMessage, String categoricalError,
                       int numOfErrorsInSession);

    void trackInitProgress(String sessionId, TrackingEvent errorCode, String errorName, int initTimeInS, int countInitError, Attributes attributes);

    /**
     * placementId1 is a long, separate from the String placementId. Callers must not swap the two.
     */
    void trackAdClick(String sessionId, TrackingEvent adType, String adUnitId, String placementId,
                      AdapterInfo adapterInfo, String adIdentifier, Enums.UsageType usageType, long placementId1, Attributes attributes);

    void trackAdImpression(String sessionId, String adType, AdapterInfo adapterInfo, Enums.UsageType usageType,
                           AdState adState, Attributes attributes);

    void trackAdapterError(String sessionId, AdapterInfo adapterInfo, Map obfuscatedAdapterName,
                           long adapterVersion, String errorMessage, AdapterError errorCode);

    void trackLoadError(String sessionId, TrackingEvent errorCategory, String adUnitId, String placementId,
                        LoadError loadError, long time, Attributes attributes);

    /**
     * This method alone starts with an impression id rather than a session id.
     */
    void trackPlacementEvent(String impressionId, String placementId, String loadState,
                             String authoredLoadState, String interaction, int interaction1);

    /**
     * Both maps are raw HashMaps, so the compiler checks neither keys nor values. The fields are
     * final but their contents stay mutable, and nothing here synchronizes them, so a shared
     * instance needs outside locking.
     */
    final class Attributes {
        public final HashMap values = new HashMap<>();
        public final HashMap extraValues = new HashMap<>();
    }
}
