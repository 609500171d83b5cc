/*
 * Declares the tracking contract for ad lifecycle, waterfall, adapter initialization, token,
 * error, reward and request-failure events. The exceptions to the game-id-first pattern are
 * trackRequestFailure, which takes an app id first, and setConsent and setUserId, which take no id
 * at all. Attributes bundles two maps of extra key-value data passed with several ad events.
 */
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
 * Sink for tracking events. Nearly every method takes the game id first, tying the event to that
 * game.
 */
public interface EventSender {

    void trackSessionInfo(String gameId, String value);

    void setConsent(boolean consented);

    void setUserId(String userId);

    /**
     * count and filledAt are plain ints, with no range enforced by this interface.
     */
    void trackWaterfallFilled(String gameId, String adUnitId, String waterfallId, String configurationId,
                           int count, int filledAt);

    void trackCustomEvent(String gameId, String customEventName);

    /**
     * The reward type and amount are both Strings, so a numeric amount must be formatted by the
     * caller.
     */
    void trackUserRewarded(String gameId, String adUnitId, String instanceId, AdNetwork adNetwork,
                             String type, String amount);

    void reportTokenReceived(String gameId, String adUnitId, AdNetwork adNetwork, long time,
                          InitializationState adapterState);

    void trackAdRequest(String gameId, String adUnitId, String placementId, String lineItemId,
                        Enums.UsageType usageType, AdNetwork adNetwork,
                        AdState state, Attributes attributes);

    /**
     * Unlike trackShowFailed, this carries an auction id instead of a line item id, and a
     * mediation-level ErrorCode instead of an adapter error.
     */
    void trackError(String gameId, TrackingAdUnitFormat format, String adUnitId,
                              String waterfallId, String auctionId, AdNetwork adNetwork,
                              Enums.UsageType usageType, ErrorCode errorCode, String errorMessage);

    void trackAdLoad(String gameId, String adUnitId, String placementId, AdNetwork adNetwork,
                     Enums.UsageType usageType, AdState state, Attributes attributes);

    void trackShowFailed(String gameId, TrackingAdUnitFormat format, String adUnitId,
                           String waterfallId, String lineItemId, AdNetwork adNetwork,
                           Enums.UsageType usageType, AdapterShowError error, String errorMessage);

    void trackLineItemLoadFailed(String gameId, String adUnitId, TrackingAdUnitFormat format,
                            String lineItemId, String waterfallId, AdNetwork adNetwork,
                            AdapterLoadError error, String message, long time, Attributes attributes);

    /**
     * Takes the adapter's Class object itself rather than an instance or a name.
     */
    void trackAdapterMissing(String gameId, Class<?> type, String requestId,
                          String waterfallId, AdNetwork adNetwork);

    void trackConfigFetch(String gameId, String url, String id, int status);

    /**
     * This form takes a raw Map of the adapter's initialization parameters.
     */
    void sendAdapterInitializationStarted(String gameId, AdNetwork adNetwork, Map parameters,
                           Enums.UsageType usageType);

    /**
     * Adapter initialization is reported in three calls sharing the raw parameters Map: started
     * with a usage type, initialized with a latency in milliseconds, and failed with latency,
     * message and AdapterInitializationError.
     */
    void trackAdapterInitialized(String gameId, AdNetwork adNetwork, Map parameters,
                           long latencyMs);

    /**
     * This pairs with reportTokenReceived: both take the adapter's InitializationState and a long
     * time, and this one adds an AdapterErrorCode and a message.
     */
    void reportTokenFailed(String gameId, String adUnitId, AdNetwork adNetwork,
                                 InitializationState adapterState, AdapterErrorCode errorCode,
                                 String errorMessage, long time);

    void trackAdUnitCreated(String gameId, TrackingAdUnitFormat format, String adUnitId,
                         Attributes attributes);

    void trackShow(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                         AdNetwork adNetwork, Enums.UsageType usageType, long loadedAt);

    void trackAdClose(String gameId, String adUnitId, String placementId, AdNetwork adNetwork,
                      Enums.UsageType usageType, String lineItemId, Attributes attributes);

    /**
     * Takes the AdState on its own, without the network or usage type that trackAdRequest and
     * trackAdImpression pass with it.
     */
    void trackAdStateEvent(String gameId, String adUnitId, String placementId, AdState adState, Attributes attributes);

    /**
     * lineItemCount here and count and filledAt in trackWaterfallFilled describe the same
     * waterfall and configuration ids.
     */
    void trackWaterfallStart(String gameId, String adUnitId, String waterfallId, String configurationId,
                       int lineItemCount);

    void trackLoadRequest(String gameId, TrackingAdUnitFormat format, String adUnitId, int loadCount, int unloadedLoadCount, Attributes attributes);

    /**
     * requestTime is a long, separate from the String ids. Callers must not swap them.
     */
    void sendAdLoaded(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                      AdNetwork adNetwork, String lineItemId, Enums.UsageType usageType, long requestTime, Attributes attributes);

    void trackAdImpression(String gameId, String adUnitId, AdNetwork adNetwork, Enums.UsageType usageType,
                           AdState adState, Attributes attributes);

    void trackAdapterInitializationFailed(String gameId, AdNetwork adNetwork, Map parameters,
                           long latencyMs, String errorMessage, AdapterInitializationError error);

    /**
     * A whole-load failure as a single LoadError, with no adapter or line item, unlike
     * trackLineItemLoadFailed.
     */
    void trackLoadFailure(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                        LoadError loadError, long time, Attributes attributes);

    /**
     * The ids are followed by the request url, the response message and the HTTP status (0 when
     * there was no response).
     */
    void trackRequestFailure(String appId, String adUnitId, String instanceId,
                             String url, String message, int code);

    /**
     * Both maps are raw, public and mutable, so callers fill them in place and any key or value
     * type is accepted.
     */
    final class Attributes {
        public final HashMap values = new HashMap<>();
        public final HashMap extraValues = new HashMap<>();
    }
}
