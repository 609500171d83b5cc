/*
 * Runnable given to the banner's resumable timer after a successful load. When run, it refreshes
 * the banner reached through the captured request and reuses the same waterfall, configuration, ad
 * data, waterfall config and hold-out timeout. Each refresh is therefore driven by the values of
 * the load that scheduled it.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerRefreshTask implements Runnable {
    public final BannerAdRequest showContext;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final long waterfallHoldOutTimeout;

    public BannerRefreshTask(BannerAdRequest showContext, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData, WaterfallConfig waterfallConfig, long holdOutTimeout) {
        this.showContext = showContext;
        this.waterfall = waterfall;
        this.configuration = configurationResponse;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.waterfallHoldOutTimeout = holdOutTimeout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.showContext.bannerView.refresh(this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, this.waterfallHoldOutTimeout);
    }
}
