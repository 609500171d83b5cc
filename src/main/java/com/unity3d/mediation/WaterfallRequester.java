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

/**
 * Starts a waterfall load on the load service's executor, tracks each line item's result, and
 * passes the first loaded ad to the listener.
 */
public final class WaterfallRequester<A> implements AdLoader<A> {
    public final EventSender eventTracker;
    public final EventTracker trackingRecorder;
    public final AdapterProvider waterfallExecutor;
    public final SdkContext sdkContext;

    public WaterfallRequester(EventSender eventSender, EventTracker eventTracker, AdapterProvider loadService, SdkContext sdkContext) {
        this.eventTracker = eventSender;
        this.trackingRecorder = eventTracker;
        this.waterfallExecutor = loadService;
        this.sdkContext = sdkContext;
    }

    @Override // com.unity3d.mediation.AdLoader
    public final void load(Waterfall waterfall, LoadCallback listener, AdObjectData<A> adRequest, WaterfallConfig waterfallConfig, String requestId, long requestTime, int loadCount) {
        // The request is tracked before the load is submitted, so the tracked request comes ahead
        // of any result for its line items.
        this.trackingRecorder.trackWaterfallAdRequested(waterfallConfig, adRequest.gameId, adRequest.adUnitId, requestId, this.sdkContext.getInstallationId(), loadCount);
        SessionCallback<A> waterfallListener = new SessionCallback<>(this, listener, adRequest, waterfallConfig, requestId, requestTime, loadCount);
        // Requires the service to be a WaterfallManager, or a ClassCastException is thrown.
        WaterfallManager loadService = (WaterfallManager) this.waterfallExecutor;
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
        public final String loadOptions;
        public final long loadStartTime;
        public final int sessionAttributes;

        public SessionCallback(WaterfallRequester<A> requester, LoadCallback loadListener, AdObjectData<A> adObjectData, WaterfallConfig config, String requestId, long loadStartTime, int loadCount) {
            this.requester = requester;
            this.loadListener = loadListener;
            this.adObjectData = adObjectData;
            this.config = config;
            this.loadOptions = requestId;
            this.loadStartTime = loadStartTime;
            this.sessionAttributes = loadCount;
        }

        @Override // com.unity3d.mediation.waterfallservice.LoadCallback
        public final void onLineItemLoaded(A ad, String lineItemId, AdNetwork adNetwork, WaterfallLineItem lineItem, Enums.UsageType usageType) {
            requester.trackingRecorder.trackLineItemAdReceived(lineItemId, adNetwork, config, adObjectData.gameId, adObjectData.adUnitId, loadOptions, usageType, requester.sdkContext.getInstallationId(), sessionAttributes);
            // Tracking and events are sent before the listener is called, so they are recorded
            // even if the listener throws.
            requester.eventTracker.sendAdLoaded(adObjectData.gameId, adObjectData.trackingAdUnitFormat, adObjectData.adUnitId, config.getWaterfallId(), adNetwork, lineItemId, lineItem.usageType, loadStartTime, adObjectData.eventExtras);
            loadListener.onLoadSucceeded(ad, lineItem);
        }

        @Override // com.unity3d.mediation.waterfallservice.LoadCallback
        public final void onLineItemFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
            requester.trackingRecorder.trackLineItemAdRequestFailed(lineItemId, adNetwork, config, adObjectData.gameId, adObjectData.adUnitId, loadOptions, usageType, requester.sdkContext.getInstallationId(), sessionAttributes);
        }
    }
}
