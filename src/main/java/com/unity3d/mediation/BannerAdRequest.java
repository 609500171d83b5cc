/*
 * Carries the context of one banner load attempt, so the adapter's result can be handled against
 * it. That context is the waterfall, configuration, request data, hold-out timeout and attempt
 * count. A loaded view is handed, with that context, to a BannerPostLoadRunnable on the banner
 * view's executor. A failure is mapped to a LoadError and passed straight to the banner view's
 * failure handling.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.tracking.WaterfallConfig;

/**
 * Holds the state of a single banner ad load attempt.
 */
public final class BannerAdRequest implements com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter.LoadListener {
    public final BannerAdView bannerView;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final long holdOutTimeout;
    public final int count;
    public final String adUnitId;

    public BannerAdRequest(
            BannerAdView bannerView,
            Waterfall waterfall,
            Sdk.ConfigurationResponse configuration,
            AdObjectData adObjectData,
            WaterfallConfig waterfallConfig,
            long holdOutTimeout,
            int count,
            String adUnitId) {
        this.bannerView = bannerView;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.holdOutTimeout = holdOutTimeout;
        this.count = count;
        this.adUnitId = adUnitId;
    }

    /**
     * The network's banner view loaded: record it and show it.
     */
    @Override
    public final void onLoaded(View view) {
        // Post-load work is submitted to the executor instead of running on whatever thread the
        // adapter calls back on.
        bannerView.services.executor.submit(new BannerPostLoadRunnable(this, view, waterfall, configuration,
                adObjectData, waterfallConfig, holdOutTimeout, count, adUnitId));
    }

    @Override
    public final void onFailed(AdapterLoadError error, String message) {
        // Only NO_FILL keeps its meaning; every other adapter error, or a null one, is reported as
        // NETWORK_ERROR.
        bannerView.handleLoadFailure(waterfall, configuration, adObjectData, waterfallConfig, holdOutTimeout,
                count, error == AdapterLoadError.NO_FILL ? LoadError.NO_FILL : LoadError.NETWORK_ERROR, message);
    }
}
