/*
 * Keeps at most one banner view in adContainer. loadBanner first removes the current banner, then
 * builds the view for the named network and records it in bannerView, which destroyBanner uses to
 * remove and release it. For AdMob and Audience Network the container is shown before the load
 * starts; a StartApp banner is only shown.
 */
package com.ads.androidsdk.sdk.format;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.BannerAdViewSize;

/**
 * Loads one banner of the named network ("admob", "facebook", "startapp" or "unity") into adContainer,
 * and removes it again. A Unity banner keeps the container hidden until it has loaded.
 */
public final class BannerAdManager {
    public final Activity activity;
    public final ViewGroup adContainer;
    public View bannerView;

    public BannerAdManager(Activity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    public void loadBanner(String network, String adUnitId) {
        // Clearing first means a second loadBanner replaces the old banner rather than stacking a
        // second view in the container.
        destroyBanner();
        // A switch on a String throws NullPointerException when network is null.
        switch (network) {
            case "admob": {
                AdView adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(new AdManagerBannerListener());
                // Shown before loadAd, so the container is already visible while the ad is still
                // loading.
                show(adView);
                adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            case "facebook": {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adUnitId,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                show(adView);
                adView.loadAd();
                break;
            }
            // The StartApp banner gets no ad unit id and no load call here; it is only added and
            // shown.
            case "startapp":
                show(new Banner(activity));
                break;
            case "unity": {
                BannerAdView adView = new BannerAdView(activity, adUnitId, BannerAdViewSize.BANNER);
                adView.setListener(new UnityBannerListener(this));
                // Unlike show, this keeps the container GONE, but bannerView is still set so
                // destroyBanner can remove this view.
                adContainer.setVisibility(View.GONE);
                bannerView = adView;
                adContainer.addView(adView);
                adView.load();
                break;
            }
            // For an unknown name the old banner is already gone, nothing new is added and the
            // container keeps its current visibility.
            default:
                break;
        }
    }

    private void show(View view) {
        bannerView = view;
        adContainer.addView(view);
        adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A second call returns at the null check, because bannerView is cleared at the end.
     */
    public void destroyBanner() {
        if (bannerView == null) return;
        adContainer.removeView(bannerView);
        // A StartApp Banner matches none of these three types, so it is only removed from the
        // container, not destroyed.
        if (bannerView instanceof AdView) ((AdView) bannerView).destroy();
        else if (bannerView instanceof com.facebook.ads.AdView) ((com.facebook.ads.AdView) bannerView).destroy();
        else if (bannerView instanceof BannerAdView) ((BannerAdView) bannerView).destroy();
        bannerView = null;
    }
}
