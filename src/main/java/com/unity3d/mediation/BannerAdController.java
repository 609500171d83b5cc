/*
 * Forwards a network banner's click to its banner view by posting a type-0 callback task on the
 * view's UI executor.
 */
package com.unity3d.mediation;

/**
 * Where a network banner reports its clicks.
 */
public final class BannerAdController {
    public final BannerAdView bannerAdView;

    public BannerAdController(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    public void onClicked() {
        bannerAdView.uiExecutor.execute(new CallbackRunnable(bannerAdView, 0));
    }
}
