/*
 * Starts a waterfall ad load and reports its progress to tracking. load records the ad request and
 * wraps the caller's listener in a session callback that holds the request's ids and timing. It
 * then submits a waterfall run to the adapter provider's executor, so the load proceeds on that
 * executor. As line items finish, the session callback tracks each failure. For a loaded item it
 * sends the received and loaded events before passing the ad and line item to the listener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.AdapterProvider;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;
import com.unity3d.mediation.waterfallservice.WaterfallManager;
import com.unity3d.mediation.waterfallservice.WaterfallRunnable;

public final class WaterfallRequester<A> implements AdLoader<A> {
    public final EventSender eventSender;
    public final EventTracker eventTracker;
    public final AdapterProvider adapterProvider;
    public final SdkContext sdkContext;

    public WaterfallRequester(EventSender eventSender, EventTracker eventTracker, AdapterProvider adapterProvider, SdkContext sdkContext) {
        this.eventSender = eventSender;
        this.eventTracker = eventTracker;
        this.adapterProvider = adapterProvider;
        this.sdkContext = sdkContext;
    }

    @Override // com.unity3d.mediation.AdLoader
    public final void load(Waterfall waterfall, LoadCallback listener, AdObjectData<A> adRequest, WaterfallConfig waterfallConfig, String requestId, long requestTime, int loadCount) {
        // The request event is recorded before the run is submitted, so it comes before any line
        // item event for this load.
        this.eventTracker.trackWaterfallAdRequested(waterfallConfig, adRequest.gameId, adRequest.adUnitId, requestId, this.sdkContext.getInstallationId(), loadCount);
        SessionCallback<A> waterfallListener = new SessionCallback<>(this, listener, adRequest, waterfallConfig, requestId, requestTime, loadCount);
        // Requires the service to be a WaterfallManager, or a ClassCastException is thrown.
        WaterfallManager loadService = (WaterfallManager) this.adapterProvider;
        // The run takes its waterfall id from the config, not from the waterfall object, and its
        // game, ad unit, format and extras from the ad object data.
        loadService.executor.submit(new WaterfallRunnable(loadService, waterfallListener, adRequest.adapterFactory, waterfall, waterfallConfig.getWaterfallId(), adRequest.gameId, adRequest.adUnitId, adRequest.trackingAdUnitFormat, adRequest.eventExtras));
    }

    /**
     * One waterfall load: tracks each line item's result and passes the first loaded ad to the
     * listener.
     */
    public static final class SessionCallback<A> implements com.unity3d.mediation.waterfallservice.LoadCallback<A> {
        public final WaterfallRequester<A> requester;
        public final LoadCallback loadListener;
        public final AdObjectData<A> adObjectData;
        public final WaterfallConfig config;
        public final String requestId;
        /**
         * The request time given to load, sent with the loaded event.
         */
        public final long loadStartTime;
        /**
         * The load count given to load, passed to every tracking event of this session.
         */
        public final int loadCount;

        public SessionCallback(WaterfallRequester<A> requester, LoadCallback loadListener, AdObjectData<A> adObjectData, WaterfallConfig config, String requestId, long loadStartTime, int loadCount) {
            this.requester = requester;
            this.loadListener = loadListener;
            this.adObjectData = adObjectData;
            this.config = config;
            this.requestId = requestId;
            this.loadStartTime = loadStartTime;
            this.loadCount = loadCount;
        }

        @Override // com.unity3d.mediation.waterfallservice.LoadCallback
        public final void onLineItemLoaded(A ad, String lineItemId, AdNetwork adNetwork, WaterfallLineItem lineItem, Enums.UsageType usageType) {
            // Both events are sent before the listener is called, so they are recorded even if the
            // listener throws.
            requester.eventTracker.trackLineItemAdReceived(lineItemId, adNetwork, config, adObjectData.gameId, adObjectData.adUnitId, requestId, usageType, requester.sdkContext.getInstallationId(), loadCount);
            // This event uses the line item's own usage type, while the tracked event above uses
            // the usageType argument.
            requester.eventSender.sendAdLoaded(adObjectData.gameId, adObjectData.trackingAdUnitFormat, adObjectData.adUnitId, config.getWaterfallId(), adNetwork, lineItemId, lineItem.usageType, loadStartTime, adObjectData.eventExtras);
            loadListener.onLoadSucceeded(ad, lineItem);
        }

        @Override // com.unity3d.mediation.waterfallservice.LoadCallback
        public final void onLineItemFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
            // A line item failure is only tracked; this method calls nothing on the caller's
            // listener.
            requester.eventTracker.trackLineItemAdRequestFailed(lineItemId, adNetwork, config, adObjectData.gameId, adObjectData.adUnitId, requestId, usageType, requester.sdkContext.getInstallationId(), loadCount);
        }
    }
}
