/*
 * Turns SDK lifecycle calls into tracking events sent over HTTP. Each public track method picks an
 * action constant and delegates to one of four send methods, one per event kind: initialization,
 * ad unit, waterfall and line item. Each send method builds a fresh protobuf message stamped with
 * a random event id, the session id, the SDK version and the Android platform. It pairs the
 * message with a URL made from the tracking base URL plus a fixed path and enqueues it on the
 * retry manager. The callback logs each outcome and hands non-2xx responses or exceptions to the
 * event sender's failure tracker.
 */
package com.unity3d.mediation.tracking;

import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;
import com.unity3d.mediation.tracking.v2.proto.InitializationAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import com.unity3d.mediation.tracking.v2.proto.UsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.util.UUID;

import okhttp3.Response;

/**
 * Every field is final and set once in the constructor, and each send builds its own builder, so
 * no per-event state survives between calls on this object.
 */
public final class TrackingEventReporter implements EventTracker {

    public final RequestQueue eventQueue;
    /**
     * Receives each built request together with a log tag, a response callback and a trailing int;
     * this class only enqueues and never sends directly.
     */
    public final RetryManager retryManager;
    /**
     * Within this class it is reached only through trackRequestFailure, which both static failure
     * helpers call.
     */
    public final EventSender eventSender;
    /**
     * Supplies the SDK version that is written into every event kind.
     */
    public final DeviceInfo deviceInfo;
    /**
     * Holds the channel-to-URL map that getTrackingBaseUrl reads on each send. The base URL is
     * looked up per event rather than cached.
     */
    public final ServiceUrls endpoints;
    /**
     * Its sessionId is read fresh for every event and cast to String, so a non-String value would
     * throw ClassCastException while the message is being built.
     */
    public final MediationSession sessionManager;

    /**
     * Stores the six collaborators exactly as given; none of them is null-checked here.
     */
    public TrackingEventReporter(
            ServiceUrls endpoints,
            MediationSession sessionManager, RequestQueue eventQueue,
            EventSender eventSender,
            DeviceInfo deviceInfo, RetryManager retryManager) {
        this.endpoints = endpoints;
        this.sessionManager = sessionManager;
        this.eventQueue = eventQueue;
        this.eventSender = eventSender;
        this.deviceInfo = deviceInfo;
        this.retryManager = retryManager;
    }

    @Override
    public void trackInitializeCalled(final String appId, final String installationId) {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_CALLED, installationId);
    }

    @Override
    public void trackInitializeSuccess(final String appId, final String installationId) {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS, installationId);
    }

    @Override
    public void trackInitializeFailed(final String appId, final String installationId) {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_FAILED, installationId);
    }

    @Override
    public void trackAdUnitConfigurationRequested(final String appId, final String adUnitId, final String loadCallId, final String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, loadCallId, installationId);
    }

    @Override
    public void trackAdUnitConfigurationRequestSuccess(final String appId, final String adUnitId, final String loadCallId, final String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, loadCallId, installationId);
    }

    @Override
    public void trackAdUnitConfigurationRequestFailed(final String appId, final String adUnitId, final String loadCallId, final String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, loadCallId, installationId);
    }

    @Override
    public void trackAdUnitLoadCalled(final String appId, final String adUnitId, final String loadCallId, final String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadCallId, installationId);
    }

    @Override
    public void trackAdUnitShowCalled(final String appId, final String adUnitId, final String loadCallId, final String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadCallId, installationId);
    }

    @Override
    public void trackWaterfallAdRequested(final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final String installationId, final int loadCount) {
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUESTED, config, appId, adUnitId, loadCallId, installationId, loadCount);
    }

    @Override
    public void trackWaterfallAdRequestFailed(final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final String installationId, final int loadCount) {
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED, config, appId, adUnitId, loadCallId, installationId, loadCount);
    }

    @Override
    public void trackLineItemAdRequested(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemAdRequestFailed(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemAdReceived(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemAdShown(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemImpression(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_IMPRESSION, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemClick(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_CLICK, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemComplete(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId, final int loadCount) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_COMPLETE, config, appId, adUnitId, loadCallId, usageType, installationId, loadCount);
    }

    @Override
    public void trackLineItemReward(final String lineItemId, final AdNetwork adapter, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final Enums.UsageType usageType, final String installationId) {
        sendLineItemEvent(lineItemId, adapterName(adapter), LineItemAction.LINE_ITEM_ACTION_REWARD_CALLBACK, config, appId, adUnitId, loadCallId, usageType, installationId, 1);
    }

    /**
     * Null-tolerant name lookup. A null adapter yields "UNKNOWN"; any other adapter yields
     * whatever its name() returns.
     */
    public static String adapterName(final AdNetwork mediationAdapter) {
        if (mediationAdapter == null) {
            return "UNKNOWN";
        }
        return mediationAdapter.name();
    }

    /**
     * The only event kind without an ad unit id, load call id or configuration fields. Its failure
     * reports therefore reuse one fixed id string for both of those arguments.
     */
    public final void sendInitializationEvent(
            final String appId,
            final InitializationAction initializationAction,
            final String installationId) {
        // Computed on every call, so the URL reflects the tracking entry present at send time.
        final String baseUrl = getTrackingBaseUrl();
        final String trackingUrl = baseUrl + "/api/v1/initializationevent";
        final TrackingEvents$InitializationEvent.Builder builder = TrackingEvents$InitializationEvent.newBuilder();
        // copyOnWrite from the protobuf-lite builder ensures builder.instance is the builder's own
        // mutable copy. It is repeated before every setter because the setters are called on the
        // instance directly, bypassing the builder methods that would normally do this step.
        builder.copyOnWrite();
        builder.instance.setAppId(appId);
        builder.copyOnWrite();
        builder.instance.setPlatform(Platform.PLATFORM_ANDROID);
        builder.copyOnWrite();
        builder.instance.setAction(initializationAction);
        // A new random UUID per event, so two identical calls still produce distinct event ids.
        final String eventId = UUID.randomUUID().toString();
        builder.copyOnWrite();
        builder.instance.setId(eventId);
        builder.copyOnWrite();
        builder.instance.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        builder.copyOnWrite();
        builder.instance.setSessionId((String) sessionManager.sessionId);
        builder.copyOnWrite();
        builder.instance.setSdkVersion(deviceInfo.getSdkVersion());
        // A null installation id leaves the field unset instead of passing null to the setter.
        if (installationId != null) {
            builder.copyOnWrite();
            builder.instance.setInstallationId(installationId);
        }
        // The builder is handed over without build() being called, along with this reporter and
        // the URL.
        final InitializationEventRequest request = new InitializationEventRequest(
            this,
            builder,
            trackingUrl);

        // The tag joins the action name and the URL, e.g. "INITIALIZATION_ACTION_INITIALIZE_CALLED
        // - <base>/api/v1/initializationevent". The final 1 is forwarded to the retry manager as
        // is.
        retryManager.enqueue(
                request,
                initializationAction.name() + " - " + trackingUrl,
                new RequestQueue.ResponseCallback() {
                    @Override
                    public void onResponse(Response response) {
                        // Logged for every response, successful or not, before the status is
                        // checked.
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("App Tracking Event with appId: ")
                                .append(appId).append(", eventType: ").append(initializationAction.name()).toString());
                        // isSuccessful is true only for codes 200 to 299. A 503 is therefore
                        // reported with its message and code, while a 204 is not.
                        if (!response.isSuccessful()) {
                            reportFailedResponse(TrackingEventReporter.this, appId, "00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", trackingUrl, response);
                        }
                        // Closed on both branches so the OkHttp response body and its connection
                        // are released after the check.
                        response.close();
                    }

                    @Override
                    public void onFailure(final Exception e) {
                        // Runs when no HTTP response exists at all. The failure is logged and then
                        // reported.
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Failed to send App Tracking Event with appId: ")
                                .append(appId).append(", eventType: ").append(initializationAction.name()).toString());
                        // reportFailedRequest records code 0 and the exception's toString as the
                        // message.
                        reportFailedRequest(TrackingEventReporter.this, appId, "00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", trackingUrl, e);
                    }
                },
                1
        );
    }

    /**
     * Same flow as the initialization event, plus the ad unit id and the load call id. The failure
     * reports pass the real ad unit id and the fixed id string only for the configuration
     * argument.
     */
    public final void sendAdUnitEvent(final String appId, final String adUnitId, final AdUnitAction adUnitAction, final String loadCallId, final String installationId) {
        final String baseUrl = getTrackingBaseUrl();
        final String trackingUrl = baseUrl + "/api/v1/adunitevent";
        final TrackingEvents$AdUnitEvent.Builder builder = TrackingEvents$AdUnitEvent.newBuilder();
        builder.copyOnWrite();
        builder.instance.setAppId(appId);
        builder.copyOnWrite();
        builder.instance.setPlatform(Platform.PLATFORM_ANDROID);
        builder.copyOnWrite();
        builder.instance.setAdUnitId(adUnitId);
        builder.copyOnWrite();
        builder.instance.setAction(adUnitAction);
        final String eventId = UUID.randomUUID().toString();
        builder.copyOnWrite();
        builder.instance.setId(eventId);
        builder.copyOnWrite();
        builder.instance.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        builder.copyOnWrite();
        builder.instance.setSessionId((String) sessionManager.sessionId);
        builder.copyOnWrite();
        builder.instance.setSdkVersion(deviceInfo.getSdkVersion());
        builder.copyOnWrite();
        // Set without a null check, unlike the installation id below.
        builder.instance.setLoadCallId(loadCallId);
        if (installationId != null) {
            builder.copyOnWrite();
            builder.instance.setInstallationId(installationId);
        }
        final AdUnitEventRequest request = new AdUnitEventRequest(
            this,
            builder,
            trackingUrl);

        retryManager.enqueue(
                request,
                adUnitAction.name() + " - " + trackingUrl,
                new RequestQueue.ResponseCallback() {
                    @Override
                    public void onResponse(Response response) {
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Ad Unit Tracking Event with adUnitId: ")
                                .append(adUnitId).append(", eventType: ").append(adUnitAction.name()).toString());
                        if (!response.isSuccessful()) {
                            reportFailedResponse(TrackingEventReporter.this, appId, adUnitId, "00000000-0000-0000-0000-000000000000", trackingUrl, response);
                        }
                        response.close();
                    }

                    @Override
                    public void onFailure(final Exception e) {
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Failed to send Ad Unit Tracking Event with adUnitId: ")
                                .append(adUnitId).append(", eventType: ").append(adUnitAction.name()).toString());
                        reportFailedRequest(TrackingEventReporter.this, appId, adUnitId, "00000000-0000-0000-0000-000000000000", trackingUrl, e);
                    }
                },
                1
        );
    }

    /**
     * Adds configuration fields read from config and the caller's load count. Each config getter
     * is called once while the message is built.
     */
    public final void sendWaterfallEvent(final WaterfallAction waterfallAction, final WaterfallConfig config, final String appId, final String adUnitId, final String loadCallId, final String installationId, final int waterfallLoadCount) {
        final String baseUrl = getTrackingBaseUrl();
        final String trackingUrl = baseUrl + "/api/v1/waterfallevent";
        // Captured once so the log lines in both callbacks show the instance id that the event was
        // built with.
        final String configInstanceId = config.getConfigurationResponseInstanceId();
        final TrackingEvents$WaterfallEvent.Builder builder = TrackingEvents$WaterfallEvent.newBuilder();
        builder.copyOnWrite();
        builder.instance.setPlatform(Platform.PLATFORM_ANDROID);
        builder.copyOnWrite();
        builder.instance.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        final String eventId = UUID.randomUUID().toString();
        builder.copyOnWrite();
        builder.instance.setId(eventId);
        builder.copyOnWrite();
        builder.instance.setSessionId((String) sessionManager.sessionId);
        builder.copyOnWrite();
        builder.instance.setAppId(appId);
        builder.copyOnWrite();
        builder.instance.setAdUnitId(adUnitId);
        builder.copyOnWrite();
        builder.instance.setAction(waterfallAction);
        final String configVersion = config.getConfigVersion();
        builder.copyOnWrite();
        builder.instance.setConfigVersion(configVersion);
        builder.copyOnWrite();
        builder.instance.setConfigurationResponseInstanceId(configInstanceId);
        final String waterfallId = config.getWaterfallId();
        builder.copyOnWrite();
        builder.instance.setWaterfallId(waterfallId);
        final String sdkVersion = deviceInfo.getSdkVersion();
        builder.copyOnWrite();
        builder.instance.setSdkVersion(sdkVersion);
        builder.copyOnWrite();
        builder.instance.setLoadCallId(loadCallId);
        final String abVariantId = config.getAbVariantId();
        builder.copyOnWrite();
        builder.instance.setAbVariantId(abVariantId);
        builder.copyOnWrite();
        // Copied from the caller's loadCount without any range check.
        builder.instance.setWaterfallLoadCount(waterfallLoadCount);
        // A null installation id leaves the field unset instead of passing null to the setter.
        if (installationId != null) {
            builder.copyOnWrite();
            builder.instance.setInstallationId(installationId);
        }
        final WaterfallEventRequest request = new WaterfallEventRequest(
            this,
            builder,
            trackingUrl);

        // The tag has the form "WATERFALL_ACTION_AD_REQUESTED - <base>/api/v1/waterfallevent", and
        // the trailing 1 is forwarded unchanged.
        retryManager.enqueue(
                request,
                waterfallAction.name() + " - " + trackingUrl,
                new RequestQueue.ResponseCallback() {
                    @Override
                    public void onResponse(final Response response) {
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Waterfall Tracking Event: ")
                                .append(configInstanceId).append(" adUnitId: ").append(adUnitId).append(" eventType: ").append(waterfallAction.name()).toString());
                        // A non-2xx status is reported; the response is closed afterwards on
                        // either branch.
                        if (!response.isSuccessful()) {
                            // Unlike the log line, the report reads the instance id from config
                            // again when the callback runs.
                            reportFailedResponse(TrackingEventReporter.this, appId, adUnitId, config.getConfigurationResponseInstanceId(), trackingUrl, response);
                        }
                        response.close();
                    }

                    @Override
                    public void onFailure(final Exception e) {
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Failed to send Waterfall Tracking Event: ")
                                .append(configInstanceId).append(" adUnitId: ").append(adUnitId).append(" eventType: ").append(waterfallAction.name()).toString());
                        // No status exists here, so the helper reports code 0 with the exception
                        // text, again re-reading the instance id from config.
                        reportFailedRequest(TrackingEventReporter.this, appId, adUnitId, config.getConfigurationResponseInstanceId(), trackingUrl, e);
                    }
                },
                1
        );
    }

    /**
     * The richest event kind. It holds everything a waterfall event has, plus the line item id,
     * the adapter name and a usage type translated from the configuration enum into the tracking
     * enum.
     */
    public final void sendLineItemEvent(final String lineItemId,
                                   final String adNetworkId,
                                   final LineItemAction lineItemAction,
                                   final WaterfallConfig config,
                                   final String appId,
                                   final String adUnitId,
                                   final String loadCallId,
                                   final Enums.UsageType usageType,
                                   final String installationId,
                                   final int waterfallLoadCount) {
        final String baseUrl = getTrackingBaseUrl();
        final String trackingUrl = baseUrl + "/api/v1/lineitemevent";
        final String configInstanceId = config.getConfigurationResponseInstanceId();
        // A null usageType throws NullPointerException at the ordinal call, before any message is
        // built or enqueued.
        final UsageType usageTypeProto;
        // Mapped by the ordinal of the configuration's usage type
        switch (usageType.ordinal()) {
            // For example, ordinal 2 becomes HEADER_BIDDER and ordinal 1 becomes TRADITIONAL.
            // Ordinal 0 and any ordinal above 2 fall to UNKNOWN, so reordering the Enums.UsageType
            // constants changes what gets reported.
            case 2:
                usageTypeProto = UsageType.USAGE_TYPE_HEADER_BIDDER;
                break;
            case 1:
                usageTypeProto = UsageType.USAGE_TYPE_TRADITIONAL;
                break;
            default:
                usageTypeProto = UsageType.USAGE_TYPE_UNKNOWN;
                break;
        }
        final TrackingEvents$LineItemEvent.Builder builder = TrackingEvents$LineItemEvent.newBuilder();
        builder.copyOnWrite();
        builder.instance.setPlatform(Platform.PLATFORM_ANDROID);
        builder.copyOnWrite();
        builder.instance.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        final String eventId = UUID.randomUUID().toString();
        builder.copyOnWrite();
        builder.instance.setId(eventId);
        builder.copyOnWrite();
        builder.instance.setSessionId((String) sessionManager.sessionId);
        builder.copyOnWrite();
        builder.instance.setAppId(appId);
        builder.copyOnWrite();
        builder.instance.setAdUnitId(adUnitId);
        builder.copyOnWrite();
        builder.instance.setLineItemId(lineItemId);
        builder.copyOnWrite();
        // Holds the string from adapterName, which is "UNKNOWN" for a null adapter.
        builder.instance.setAdNetworkId(adNetworkId);
        builder.copyOnWrite();
        builder.instance.setAction(lineItemAction);
        final String configVersion = config.getConfigVersion();
        builder.copyOnWrite();
        builder.instance.setConfigVersion(configVersion);
        builder.copyOnWrite();
        builder.instance.setConfigurationResponseInstanceId(configInstanceId);
        final String waterfallId = config.getWaterfallId();
        builder.copyOnWrite();
        builder.instance.setWaterfallId(waterfallId);
        final String sdkVersion = deviceInfo.getSdkVersion();
        builder.copyOnWrite();
        builder.instance.setSdkVersion(sdkVersion);
        builder.copyOnWrite();
        builder.instance.setLoadCallId(loadCallId);
        builder.copyOnWrite();
        // Stores the translated value from the switch above, never the configuration enum itself.
        builder.instance.setUsageType(usageTypeProto);
        final String abVariantId = config.getAbVariantId();
        builder.copyOnWrite();
        builder.instance.setAbVariantId(abVariantId);
        builder.copyOnWrite();
        // Passed through from the caller; for reward events this is the constant 1 supplied by
        // trackLineItemReward.
        builder.instance.setWaterfallLoadCount(waterfallLoadCount);
        if (installationId != null) {
            builder.copyOnWrite();
            builder.instance.setInstallationId(installationId);
        }
        // Built the same way as the other kinds: this reporter, the unbuilt builder and the line
        // item URL.
        final LineItemEventRequest request = new LineItemEventRequest(this, builder, trackingUrl);

        // The tag has the form "LINE_ITEM_ACTION_CLICK - <base>/api/v1/lineitemevent", and the
        // trailing 1 is forwarded unchanged.
        retryManager.enqueue(
                request,
                lineItemAction.name() + " - " + trackingUrl,
                new RequestQueue.ResponseCallback() {
                    @Override
                    public void onResponse(final Response response) {
                        // Unlike the other kinds, the log also includes the adapter name, so
                        // failures can be attributed to a network.
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Line Item Tracking Event: ")
                                .append(configInstanceId).append(" adUnitId: ").append(adUnitId).append(" adNetworkId: ").append(adNetworkId)
                                .append(" eventType: ").append(lineItemAction.name()).toString());
                        if (!response.isSuccessful()) {
                            // The failure report does not carry the line item id or the network.
                            // It receives the same four identifiers as a waterfall failure plus
                            // the response.
                            reportFailedResponse(TrackingEventReporter.this, appId, adUnitId, config.getConfigurationResponseInstanceId(), trackingUrl, response);
                        }
                        // Closed on both branches to release the OkHttp response.
                        response.close();
                    }

                    @Override
                    public void onFailure(final Exception e) {
                        com.google.android.gms.common.internal.service.MediationLog.debug(ai.calnovex.sdk.data.model.b.newStringBuilder("Failed to send Line Item Tracking Event: ")
                                .append(configInstanceId).append(" adUnitId: ").append(adUnitId).append(" adNetworkId: ").append(adNetworkId)
                                .append(" eventType: ").append(lineItemAction.name()).toString());
                        // Reports code 0 with the exception text, using the instance id re-read
                        // from config.
                        reportFailedRequest(TrackingEventReporter.this, appId, adUnitId, config.getConfigurationResponseInstanceId(), trackingUrl, e);
                    }
                },
                1
        );
    }

    // Reports an unsuccessful HTTP response of a tracking request
    public static void reportFailedResponse(
        final TrackingEventReporter reporter,
        final String appId,
        final String adUnitId,
        final String configInstanceId,
        final String trackingUrl,
        final Response response) {
        // Forwards OkHttp's status message and numeric code, e.g. "Not Found" and 404, along with
        // the identifiers and URL.
        reporter.eventSender.trackRequestFailure(appId, adUnitId, configInstanceId, trackingUrl, response.message(), response.code());
    }

    /**
     * Counterpart for requests that produced no response. The code is always 0 and the message is
     * the exception's toString.
     */
    public static void reportFailedRequest(
        final TrackingEventReporter reporter,
        final String appId,
        final String adUnitId,
        final String configInstanceId,
        final String trackingUrl,
        final Exception cause) {
        // cause must be non-null, since toString is called on it directly.
        reporter.eventSender.trackRequestFailure(appId, adUnitId, configInstanceId, trackingUrl, cause.toString(), 0);
    }

    /**
     * Looks up the TRACKING channel entry on every call. It returns an empty string instead of
     * null so that the path concatenation in the send methods never produces a URL beginning with
     * the text "null".
     */
    public final String getTrackingBaseUrl() {
        final String baseUrl = endpoints.endpoints.get(ServiceUrls.Channel.TRACKING);
        if (baseUrl == null) {
            return "";
        }
        return baseUrl;
    }
}
