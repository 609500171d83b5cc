/*
 * Turns each track, report and send callback into one diagnostics protobuf event and posts it
 * asynchronously, funnelling everything through post with a fixed event name and the arguments as
 * name/value tag pairs. post fills the device, platform, session and time fields and a fresh
 * random event id. It then writes the tags: the event name first, then the current userId and
 * consent, then the caller's pairs. setUserId and setConsent only store volatile fields, so they
 * change the events posted after them and never touch earlier ones. A RuntimeException thrown by
 * the send call is logged and not passed to the caller.
 */
package com.unity3d.mediation.tracking;

import com.google.android.gms.internal.ads.GameInfo;
import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.ServiceChannels;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.ErrorCode;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

import java.util.Map;
import java.util.UUID;

/**
 * The diagnostic event sender: each call becomes one diagnostics event, named by the call and
 * tagged with its arguments, posted to the diagnostics host's "/api/v2/diagnostic".
 */
public final class DiagnosticEventTracker implements EventSender {
    /**
     * Maps service channels to hosts; only the DIAGNOSTICS entry is read here, on every post.
     */
    public final ServiceUrls endpoints;
    /**
     * Source of the game id whenever a caller passes null.
     */
    public final GameInfo gameInfo;
    /**
     * Sends the serialized event bytes; its sendAsync is the only network call this class makes.
     */
    public final RequestQueue httpClient;
    /**
     * Its sessionId is cast to String for every event; the cast runs before the try in post, so a
     * failure there reaches the caller.
     */
    public final MediationSession sessionManager;
    /**
     * Supplies the SDK version, device type and OS version stamped on every event.
     */
    public final DeviceInfo deviceInfo;
    /**
     * Null until setConsent is called, and while null no consent tag is sent; volatile so a value
     * set on one thread is seen by posts on another.
     */
    public volatile Boolean consent;
    /**
     * Null until setUserId; a null id is left out, and setting null again removes the tag from
     * later events.
     */
    public volatile String userId;

    /**
     * Consent and user id start null, so events posted before the setters run carry neither tag.
     */
    public DiagnosticEventTracker(ServiceUrls endpoints, GameInfo gameInfo, RequestQueue httpClient, MediationSession sessionManager,
                                  DeviceInfo deviceInfo) {
        this.endpoints = endpoints;
        this.gameInfo = gameInfo;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.deviceInfo = deviceInfo;
    }

    /** Posts one event; tags come in name/value pairs and null values are left out. */
    public final void post(String event, String gameId, Object... tags) {
        // Fills the common fields; when gameId is null the id comes from gameInfo through
        // String.valueOf, and each post gets a fresh random event id.
        DiagnosticEvents$DiagnosticsEvent.Builder builder = DiagnosticEvents$DiagnosticsEvent.newBuilder()
                .setPlatform(Platform.PLATFORM_ANDROID)
                .setSdkVersion(deviceInfo.getSdkVersion())
                .setDeviceType(deviceInfo.getDeviceType().getValue())
                .setOsVersion(deviceInfo.getOsVersion())
                .setGameId(gameId != null ? gameId : String.valueOf(gameInfo.gameId.get()))
                .setEventType(EventType.EVENT_TYPE_SDK_DIAGNOSTIC)
                .setTimestamp(ai.calnovex.sdk.d.currentTimeMillis())
                .setEventId(UUID.randomUUID().toString())
                .setSessionId((String) sessionManager.sessionId);
        // Tags are written straight into the builder's string map before build, so they travel in
        // this message.
        Map<String, String> map = builder.instance.getMutableStringTagsMap();
        // The reserved keys go in first; a caller pair with the same name, such as userId, would
        // replace them because later puts win.
        map.put("event", event);
        if (userId != null) {
            map.put("userId", userId);
        }
        // Boolean.toString sends the text true or false.
        if (consent != null) {
            map.put("consent", consent.toString());
        }
        // Walks name/value pairs and ignores a trailing name with no value; for example five tags
        // give the pairs at 0 and 1 and at 2 and 3, the fifth is dropped, and no tags means no
        // loop at all.
        for (int i = 0; i + 1 < tags.length; i += 2) {
            // A null value drops its pair, so the key is absent rather than holding the text null.
            if (tags[i + 1] != null) {
                // Both sides go through String.valueOf: enums print their toString, maps print
                // like {key=value}, and numbers print in decimal, so lineItemCount 3 becomes "3".
                map.put(String.valueOf(tags[i]), String.valueOf(tags[i + 1]));
            }
        }
        DiagnosticEvents$DiagnosticsEvent message = builder.build();
        // A missing host becomes the empty string, leaving just the path /api/v2/diagnostic as the
        // URL.
        String host = endpoints.endpoints.get(ServiceChannels.Channel.DIAGNOSTICS);
        // Only the send is guarded; a RuntimeException from it is logged and swallowed so the
        // tracking call does not throw into its caller.
        try {
            httpClient.sendAsync(message.toByteArray(), (host == null ? "" : host) + "/api/v2/diagnostic",
                    new DiagnosticCallback(message));
        } catch (RuntimeException e) {
            com.google.android.gms.common.internal.service.MediationLog.error("Exception while sending diagnostic event: ", e);
        }
    }

    /**
     * The session info string travels as the value tag.
     */
    @Override
    public void trackSessionInfo(String gameId, String value) {
        post("SESSION_INFO", gameId, "value", value);
    }

    /**
     * Affects only events posted afterwards; nothing already sent is changed.
     */
    @Override
    public void setConsent(boolean consented) {
        this.consent = consented;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * count is sent as lineItemCount; both ints are boxed, so these two tags are always present.
     */
    @Override
    public void trackWaterfallFilled(String gameId, String adUnitId, String waterfallId, String configurationId,
                                     int count, int filledAt) {
        post("WATERFALL_FILLED", gameId, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "configurationId", configurationId, "lineItemCount", count, "filledAt", filledAt);
    }

    @Override
    public void trackCustomEvent(String gameId, String customEventName) {
        post("CUSTOM_EVENT", gameId, "name", customEventName);
    }

    /**
     * The reward type and amount are sent as given, as strings.
     */
    @Override
    public void trackUserRewarded(String gameId, String adUnitId, String instanceId, AdNetwork adNetwork,
                                  String type, String amount) {
        post("USER_REWARDED", gameId, "adUnitId", adUnitId, "instanceId", instanceId, "adNetwork", adNetwork,
                "rewardType", type, "rewardAmount", amount);
    }

    /**
     * time is sent under the name latencyMs.
     */
    @Override
    public void reportTokenReceived(String gameId, String adUnitId, AdNetwork adNetwork, long time,
                                    InitializationState adapterState) {
        post("TOKEN_RECEIVED", gameId, "adUnitId", adUnitId, "adNetwork", adNetwork, "latencyMs", time,
                "adapterState", adapterState);
    }

    @Override
    public void trackAdRequest(String gameId, String adUnitId, String placementId, String lineItemId,
                               Enums.UsageType usageType, AdNetwork adNetwork, AdState state, Attributes attributes) {
        post("AD_REQUEST", gameId, "adUnitId", adUnitId, "placementId", placementId, "lineItemId", lineItemId,
                "usageType", usageType, "adNetwork", adNetwork, "state", state);
    }

    /**
     * format, network, usage type and error code go through their string form; a null errorMessage
     * drops the message tag.
     */
    @Override
    public void trackError(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                           String auctionId, AdNetwork adNetwork, Enums.UsageType usageType, ErrorCode errorCode,
                           String errorMessage) {
        post("ERROR", gameId, "format", format, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "auctionId", auctionId, "adNetwork", adNetwork, "usageType", usageType, "error", errorCode,
                "message", errorMessage);
    }

    @Override
    public void trackAdLoad(String gameId, String adUnitId, String placementId, AdNetwork adNetwork,
                            Enums.UsageType usageType, AdState state, Attributes attributes) {
        post("AD_LOAD", gameId, "adUnitId", adUnitId, "placementId", placementId, "adNetwork", adNetwork,
                "usageType", usageType, "state", state);
    }

    @Override
    public void trackShowFailed(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                                String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType,
                                AdapterShowError error, String errorMessage) {
        post("SHOW_FAILED", gameId, "format", format, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "lineItemId", lineItemId, "adNetwork", adNetwork, "usageType", usageType, "error", error,
                "message", errorMessage);
    }

    /**
     * time is sent under the name startTime.
     */
    @Override
    public void trackLineItemLoadFailed(String gameId, String adUnitId, TrackingAdUnitFormat format, String lineItemId,
                                   String waterfallId, AdNetwork adNetwork, AdapterLoadError error, String message,
                                   long time, Attributes attributes) {
        post("LINE_ITEM_LOAD_FAILED", gameId, "adUnitId", adUnitId, "format", format, "lineItemId", lineItemId,
                "waterfallId", waterfallId, "adNetwork", adNetwork, "error", error, "message", message,
                "startTime", time);
    }

    /**
     * A null class drops the tag; otherwise only the simple class name is sent, without its
     * package.
     */
    @Override
    public void trackAdapterMissing(String gameId, Class<?> type, String requestId, String waterfallId,
                                 AdNetwork adNetwork) {
        post("ADAPTER_MISSING", gameId, "adapterClass", type == null ? null : type.getSimpleName(),
                "requestId", requestId, "waterfallId", waterfallId, "adNetwork", adNetwork);
    }

    /**
     * status is an int, so it is always present; a null url or id is left out.
     */
    @Override
    public void trackConfigFetch(String gameId, String url, String id, int status) {
        post("CONFIG_FETCH", gameId, "url", url, "id", id, "status", status);
    }

    /**
     * The parameters map is sent as its toString text, in the form {key=value}.
     */
    @Override
    public void sendAdapterInitializationStarted(String gameId, AdNetwork adNetwork, Map parameters,
                                                 Enums.UsageType usageType) {
        post("ADAPTER_INITIALIZATION_STARTED", gameId, "adNetwork", adNetwork, "parameters", parameters,
                "usageType", usageType);
    }

    /**
     * latencyMs is a long and so always present.
     */
    @Override
    public void trackAdapterInitialized(String gameId, AdNetwork adNetwork, Map parameters, long latencyMs) {
        post("ADAPTER_INITIALIZED", gameId, "adNetwork", adNetwork, "parameters", parameters,
                "latencyMs", latencyMs);
    }

    /**
     * time is sent under the name latencyMs, as in reportTokenReceived.
     */
    @Override
    public void reportTokenFailed(String gameId, String adUnitId, AdNetwork adNetwork,
                                  InitializationState adapterState, AdapterErrorCode errorCode, String errorMessage,
                                  long time) {
        post("TOKEN_FAILED", gameId, "adUnitId", adUnitId, "adNetwork", adNetwork, "adapterState", adapterState,
                "error", errorCode, "message", errorMessage, "latencyMs", time);
    }

    @Override
    public void trackAdUnitCreated(String gameId, TrackingAdUnitFormat format, String adUnitId,
                                   Attributes attributes) {
        post("AD_UNIT_CREATED", gameId, "format", format, "adUnitId", adUnitId);
    }

    /**
     * loadedAt is sent as a decimal long.
     */
    @Override
    public void trackShow(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                          AdNetwork adNetwork, Enums.UsageType usageType, long loadedAt) {
        post("SHOW", gameId, "format", format, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "adNetwork", adNetwork, "usageType", usageType, "loadedAt", loadedAt);
    }

    @Override
    public void trackAdClose(String gameId, String adUnitId, String placementId, AdNetwork adNetwork,
                             Enums.UsageType usageType, String lineItemId, Attributes attributes) {
        post("AD_CLOSE", gameId, "adUnitId", adUnitId, "placementId", placementId, "adNetwork", adNetwork,
                "usageType", usageType, "lineItemId", lineItemId);
    }

    @Override
    public void trackAdStateEvent(String gameId, String adUnitId, String placementId, AdState adState,
                                  Attributes attributes) {
        post("AD_STATE", gameId, "adUnitId", adUnitId, "placementId", placementId, "state", adState);
    }

    @Override
    public void trackWaterfallStart(String gameId, String adUnitId, String waterfallId, String configurationId,
                                    int lineItemCount) {
        post("WATERFALL_START", gameId, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "configurationId", configurationId, "lineItemCount", lineItemCount);
    }

    /**
     * Both counts are ints, so both tags are always present.
     */
    @Override
    public void trackLoadRequest(String gameId, TrackingAdUnitFormat format, String adUnitId, int loadCount,
                                 int unloadedLoadCount, Attributes attributes) {
        post("LOAD_REQUEST", gameId, "format", format, "adUnitId", adUnitId, "loadCount", loadCount,
                "unloadedLoadCount", unloadedLoadCount);
    }

    /**
     * requestTime is sent as a decimal long.
     */
    @Override
    public void sendAdLoaded(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                             AdNetwork adNetwork, String lineItemId, Enums.UsageType usageType, long requestTime,
                             Attributes attributes) {
        post("AD_LOADED", gameId, "format", format, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "adNetwork", adNetwork, "lineItemId", lineItemId, "usageType", usageType, "requestTime", requestTime);
    }

    @Override
    public void trackAdImpression(String gameId, String adUnitId, AdNetwork adNetwork, Enums.UsageType usageType,
                                  AdState adState, Attributes attributes) {
        post("AD_IMPRESSION", gameId, "adUnitId", adUnitId, "adNetwork", adNetwork, "usageType", usageType,
                "state", adState);
    }

    /**
     * Same tags as trackAdapterInitialized, plus the message and the error object's string form.
     */
    @Override
    public void trackAdapterInitializationFailed(String gameId, AdNetwork adNetwork, Map parameters, long latencyMs,
                                  String errorMessage, AdapterInitializationError error) {
        post("ADAPTER_INITIALIZATION_FAILED", gameId, "adNetwork", adNetwork, "parameters", parameters,
                "latencyMs", latencyMs, "message", errorMessage, "error", error);
    }

    /**
     * loadError is sent through its string form under the name error, and time as a decimal long.
     */
    @Override
    public void trackLoadFailure(String gameId, TrackingAdUnitFormat format, String adUnitId, String waterfallId,
                                 LoadError loadError, long time, Attributes attributes) {
        post("LOAD_FAILURE", gameId, "format", format, "adUnitId", adUnitId, "waterfallId", waterfallId,
                "error", loadError, "time", time);
    }

    /**
     * appId fills the game id slot, so a null appId falls back to the game id from gameInfo like
     * any other event.
     */
    @Override
    public void trackRequestFailure(String appId, String adUnitId, String instanceId, String url, String message,
                                    int code) {
        post("TRACKING_REQUEST_FAILED", appId, "adUnitId", adUnitId, "instanceId", instanceId, "url", url,
                "message", message, "code", code);
    }
}
