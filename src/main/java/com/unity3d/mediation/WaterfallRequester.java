package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;
import com.unity3d.mediation.waterfallservice.WaterfallListener;
import com.unity3d.mediation.waterfallservice.WaterfallLoadService;
import com.unity3d.mediation.waterfallservice.WaterfallLoadServiceImpl;
import com.unity3d.mediation.waterfallservice.WaterfallLoadTask;

/**
 * Starts a waterfall load on the load service's executor, tracks each line item's result, and
 * passes the first loaded ad to the listener.
 */
public final class WaterfallRequester<A> implements WaterfallLoader<A> {
    public final EventSender eventTracker;
    public final EventTracker trackingRecorder;
    public final WaterfallLoadService waterfallExecutor;
    public final SdkContext sdkContext;

    public WaterfallRequester(EventSender eventSender, EventTracker eventTracker, WaterfallLoadService loadService, SdkContext sdkContext) {
        this.eventTracker = eventSender;
        this.trackingRecorder = eventTracker;
        this.waterfallExecutor = loadService;
        this.sdkContext = sdkContext;
    }

    @Override // com.unity3d.mediation.WaterfallLoader
    public final void request(Waterfall waterfall, AdLoadListener listener, AdLoadRequest<A> adRequest, WaterfallConfig waterfallConfig, String requestId, long requestTime, int loadCount) {
        // The request is tracked before the load is submitted, so the tracked request comes ahead
        // of any result for its line items.
        this.trackingRecorder.trackWaterfallRequest(waterfallConfig, adRequest.gameId, adRequest.adUnitId, requestId, this.sdkContext.getInstallationId(), loadCount);
        WaterfallListener<A> waterfallListener = new WaterfallListener<A>() {
            @Override // com.unity3d.mediation.waterfallservice.WaterfallListener
            public final void onLoaded(A ad, String lineItemId, AdNetwork adNetwork, WaterfallLineItem lineItem, Enums.UsageType usageType) {
                WaterfallRequester.this.trackingRecorder.trackLineItemLoaded(lineItemId, adNetwork, waterfallConfig, adRequest.gameId, adRequest.adUnitId, requestId, usageType, WaterfallRequester.this.sdkContext.getInstallationId(), loadCount);
                // Tracking and events are sent before the listener is called, so they are recorded
                // even if the listener throws.
                WaterfallRequester.this.eventTracker.sendAdLoaded(adRequest.gameId, adRequest.trackingAdUnitFormat, adRequest.adUnitId, waterfallConfig.getTrackingId(), adNetwork, lineItemId, lineItem.usageType, requestTime, adRequest.eventExtras);
                listener.onAdLoaded(ad, lineItem);
            }

            @Override // com.unity3d.mediation.waterfallservice.WaterfallListener
            public final void onFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
                WaterfallRequester.this.trackingRecorder.trackLineItemFailed(lineItemId, adNetwork, waterfallConfig, adRequest.gameId, adRequest.adUnitId, requestId, usageType, WaterfallRequester.this.sdkContext.getInstallationId(), loadCount);
            }
        };
        // Requires the service to be a WaterfallLoadServiceImpl, or a ClassCastException is
        // thrown.
        WaterfallLoadServiceImpl loadService = (WaterfallLoadServiceImpl) this.waterfallExecutor;
        loadService.executor.submit(new WaterfallLoadTask(loadService, waterfallListener, adRequest.adapterFactory, waterfall, waterfallConfig.getTrackingId(), adRequest.gameId, adRequest.adUnitId, adRequest.trackingAdUnitFormat, adRequest.eventExtras));
    }
}
