/*
 * Full-screen callback for an AdMob interstitial that reaches the InterstitialAdManager through
 * owner.manager. Only the showed event changes state; a failed show is logged.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback{
    public final AdMobInterstitialLoadCallback owner;

    public AdMobFullScreenCallback(AdMobInterstitialLoadCallback instance) {
        super();
        owner = instance;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing admobAd once the ad is on screen keeps showAd from showing the same AdMob
        // interstitial again, because its AdMob branch needs admobAd to be non-null.
        owner.manager.admobAd = null;
        Log.d("AdNetwork_Interstital", "The ad was shown.");

    }
    @Override
    public void onAdDismissedFullScreenContent() {
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdNetwork_Interstital", "The ad failed to show.");
    }


}
