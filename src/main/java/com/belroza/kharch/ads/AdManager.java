package com.belroza.kharch.ads;

import android.app.Activity;
import android.content.Context;

import com.ads.androidsdk.sdk.format.BannerAdManager;
import com.ads.androidsdk.sdk.format.BannerLayout;
import com.belroza.kharch.App;

/**
 * Shows a banner of the network the app settings name in a screen's banner slot, and removes it when
 * the screen leaves.
 */
public final class AdManager {
    public final Context context;
    public BannerAdManager banner;

    public AdManager(Context context) {
        this.context = context;
    }

    public void loadBanner(BannerLayout slot) {
        // Any earlier banner is destroyed first, so loading again never leaves two banners alive.
        destroyBanner();
        // The context must be an Activity. Any other context throws ClassCastException here.
        banner = new BannerAdManager((Activity) context, slot);
        banner.loadBanner(App.settings.getAdType(), App.settings.getBannerAdUnitId());
    }

    public void destroyBanner() {
        if (banner != null) banner.destroyBanner();
        // Clearing the field makes a repeated destroyBanner a no-op.
        banner = null;
    }
}
