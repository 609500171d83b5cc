/*
 * Runnable given to the banner's resumable timer after a failed refresh. When run, it asks the
 * banner to refresh with the waterfall, configuration, ad data, waterfall config and hold-out
 * timeout captured at construction. It holds the banner directly, unlike the post-load refresh
 * task, which reaches the banner through a banner ad request.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerRefreshScheduler implements Runnable {
    public final BannerAdView banner;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final long waterfallHoldOutTimeout;

    public BannerRefreshScheduler(BannerAdView bannerAdView, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData, WaterfallConfig waterfallConfig, long holdOutTimeout) {
        this.banner = bannerAdView;
        this.waterfall = waterfall;
        this.configuration = configurationResponse;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.waterfallHoldOutTimeout = holdOutTimeout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.banner.refresh(this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, this.waterfallHoldOutTimeout);
    }
}
