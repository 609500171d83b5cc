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
    /**
     * The request is itself the adapter's LoadListener, so load results arrive tied to this
     * attempt's fields.
     */
    public final BannerAdView bannerView;
    public final Waterfall waterfallItem;
    public final Sdk.ConfigurationResponse configResponse;
    public final AdObjectData loadRequestData;
    public final WaterfallConfig trackingParams;
    public final long timeoutMillis;
    public final int index;
    public final String auctionId;

    /**
     * All fields are final and assigned only here; the referenced objects are stored as given, not
     * copied.
     */
    public BannerAdRequest(
            BannerAdView bannerView,
            Waterfall waterfallItem,
            Sdk.ConfigurationResponse configResponse,
            AdObjectData loadRequestData,
            WaterfallConfig trackingParams,
            long timeoutMillis,
            int index,
            String auctionId) {
        this.bannerView = bannerView;
        this.waterfallItem = waterfallItem;
        this.configResponse = configResponse;
        this.loadRequestData = loadRequestData;
        this.trackingParams = trackingParams;
        this.timeoutMillis = timeoutMillis;
        this.index = index;
        this.auctionId = auctionId;
    }

    /**
     * The network's banner view loaded: record it and show it.
     */
    @Override
    public final void onLoaded(View view) {
        bannerView.services.executor.submit(new BannerPostLoadRunnable(this, view, waterfallItem, configResponse,
                loadRequestData, trackingParams, timeoutMillis, index, auctionId));
    }

    @Override
    public final void onFailed(AdapterLoadError error, String message) {
        bannerView.handleLoadFailure(waterfallItem, configResponse, loadRequestData, trackingParams, timeoutMillis,
                index, error == AdapterLoadError.NO_FILL ? LoadError.NO_FILL : LoadError.NETWORK_ERROR, message);
    }
}
