/*
 * Logs Google ad banner load failures under the AdNetwork__Banner tag and passes every event on to
 * the AdListener base behaviour unchanged. It holds no state.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerBannerListener extends AdListener {
    public AdManagerBannerListener() {
        super();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdNetwork__Banner",
                "Admanager_BANNER: " + error.getMessage());
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
