package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Hears a banner's load, refresh and click events, on the main thread.
 */
public interface IBannerAdViewListener {
    /**
     * Each call passes the banner, so one listener can serve several banners.
     */
    void onBannerAdViewLoaded(BannerAdView bannerAdView);

    void onBannerAdViewFailedLoad(BannerAdView bannerAdView, LoadError error, String message);

    void onBannerAdViewClicked(BannerAdView bannerAdView);

    void onBannerAdViewRefreshed(BannerAdView bannerAdView, LoadError error, String message);
}
