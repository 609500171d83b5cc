package com.unity3d.mediation.tracking;

import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.errors.ErrorCode;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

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
    void trackWaterfallFilled(String sessionId, String name, String adUnitId, String placementId,
                           int count, int total);

    void trackCustomEvent(String sessionId, String customEventName);

    void trackUserRewarded(String sessionId, String adType, String adUnitId, AdNetwork adapterInfo,
                             String name, String value);

    void reportTokenReceived(String sessionId, String adType, AdNetwork adapterInfo, long time,
                          InitializationState adFormat);

    void trackAdRequest(String sessionId, String adType, String adUnitId, String placementId,
                        Enums.UsageType usageType, AdNetwork adapterInfo,
                        AdState state, Attributes attributes);

    /**
     * errorCategory is typed as TrackingAdUnitFormat, not as a separate error type. The same holds
     * for the other errorCategory parameters.
     */
    void trackError(String sessionId, TrackingAdUnitFormat errorCategory, String errorType,
                              String adUnitId, String placementId, AdNetwork adapterInfo,
                              Enums.UsageType usageType, ErrorCode errorInfo, String errorMessage);

    void trackAdLoad(String sessionId, String adUnitId, String placementId, AdNetwork adapterInfo,
                     Enums.UsageType usageType, AdState state, Attributes attributes);

    void trackShowFailed(String sessionId, TrackingAdUnitFormat errorCategory, String adType,
                           String adUnitId, String placementId, AdNetwork adapterInfo,
                           Enums.UsageType usageType, AdapterShowError error, String errorMessage);

    void trackAdShowFailure(String sessionId, String adType, TrackingAdUnitFormat errorCategory,
                            String adUnitId, String placementId, AdNetwork adapterInfo,
                            AdapterLoadError error, String bidCreativeId, long time, Attributes attributes);

    void trackAdapterInit(String sessionId, Class<?> type, String obfuscatedAdapterName,
                          String bundledAdapterVersion, AdNetwork currentAdapterInfo);

    void trackConfigFetch(String sessionId, String url, String id, int status);

    /**
     * This form takes a raw Map of the adapter's initialization parameters.
     */
    void sendAdapterInitializationStarted(String sessionId, AdNetwork currentAdapterInfo, Map adapterInitializationState,
                           Enums.UsageType usageType);

    void trackAdapterEvent(String sessionId, AdNetwork currentAdapterInfo, Map mode,
                           long placementId);

    void reportTokenFailed(String sessionId, String adType, AdNetwork adapterInfo,
                                 InitializationState adFormat, AdapterErrorCode errorCode,
                                 String errorMessage, long time);

    void trackAdUnitCreated(String sessionId, TrackingAdUnitFormat actionType, String adUnitId,
                         Attributes attributes);

    void trackShow(String sessionId, TrackingAdUnitFormat adType, String adUnitId, String placementId,
                         AdNetwork adapterInfo, Enums.UsageType usageType, long time);

    void trackAdClose(String sessionId, String adType, String adUnitId, AdNetwork adapterInfo,
                      Enums.UsageType usageType, String placementId, Attributes attributes);

    void trackAdStateEvent(String sessionId, String adUnitId, String placementId, AdState adState, Attributes attributes);

    void trackWaterfallStart(String sessionId, String errorCode, String errorMessage, String categoricalError,
                       int numOfErrorsInSession);

    void trackLoadRequest(String sessionId, TrackingAdUnitFormat errorCode, String errorName, int initTimeInS, int countInitError, Attributes attributes);

    /**
     * placementId1 is a long, separate from the String placementId. Callers must not swap the two.
     */
    void sendAdLoaded(String sessionId, TrackingAdUnitFormat adType, String adUnitId, String placementId,
                      AdNetwork adapterInfo, String adIdentifier, Enums.UsageType usageType, long placementId1, Attributes attributes);

    void trackAdImpression(String sessionId, String adType, AdNetwork adapterInfo, Enums.UsageType usageType,
                           AdState adState, Attributes attributes);

    void trackAdapterError(String sessionId, AdNetwork adapterInfo, Map obfuscatedAdapterName,
                           long adapterVersion, String errorMessage, AdapterInitializationError errorCode);

    void trackLoadFailure(String sessionId, TrackingAdUnitFormat errorCategory, String adUnitId, String placementId,
                        LoadError loadError, long time, Attributes attributes);

    /**
     * This method alone starts with an impression id rather than a session id.
     */
    void trackRequestFailure(String impressionId, String placementId, String loadState,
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
