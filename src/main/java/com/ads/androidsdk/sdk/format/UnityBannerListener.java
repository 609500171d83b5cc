/*
 * Listener for a Unity mediation banner owned by a BannerAdManager. A successful load makes that
 * manager's adContainer visible. Failed loads and refreshes are only logged under one tag through
 * log, and clicks are ignored.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;
import android.view.View;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.IBannerAdViewListener;
import com.unity3d.mediation.errors.LoadError;

public final class UnityBannerListener implements IBannerAdViewListener {
    public final BannerAdManager bannerOwner;
    public UnityBannerListener(BannerAdManager bannerOwner) {
        this.bannerOwner = bannerOwner;
    }
    @Override
    public void onBannerAdViewLoaded(BannerAdView bannerAdView) {
        // The container is shown only here. A failed load leaves its visibility unchanged, and
        // nothing in this listener hides it again.
        this.bannerOwner.adContainer.setVisibility(View.VISIBLE);
        log("onBannerAdViewLoaded!");
    }

    @Override
    public void onBannerAdViewClicked(BannerAdView bannerAdView) {
    }

    @Override
    public void onBannerAdViewFailedLoad(BannerAdView bannerAdView, LoadError loadError, String loadErrorMessage) {
        log("onBannerAdViewFailedLoad! " + loadErrorMessage);
    }

    @Override
    public void onBannerAdViewRefreshed(BannerAdView bannerAdView, LoadError loadError, String loadErrorMessage) {
        // A refresh reports success by passing a null loadError. A non-null error is logged in its
        // string form and the container is left as it is.
        if (loadError == null) {
            log("refresh was successful!");
        } else {
            log("refresh had an error: " + loadError);
        }
    }

    /**
     * Routes every message through one tag so that all Unity banner events can be filtered
     * together.
     */
    private void log(String message) {
        Log.i("AdManager  UnityBanner", message);
    }
}
