/*
 * Receives the outcome of one AdMob interstitial load on behalf of an InterstitialAdManager. On
 * success it hands the ad and the ready flag to the manager and wires the ad's show events back
 * through this callback. On failure it logs the message and clears admobAd.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded AdMob interstitial in the manager and marks the waterfall ready; the ad's show events
 * go to AdMobFullScreenCallback.
 */
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdMobInterstitialLoadCallback(InterstitialAdManager instance) {
        super();
        manager = instance;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.admobAd = interstitialAd;
        manager.adReady = true;
        // The full-screen callback is given this load callback, which holds the manager, so show
        // events reach the same manager that stored the ad.
        interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdNetwork_Interstital", "AdMob : onAdFailedToLoad: " + loadAdError.getMessage());
        manager.admobAd = null;
    }
}
