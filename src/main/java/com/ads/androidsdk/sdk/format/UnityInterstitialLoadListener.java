/*
 * Load listener for the Unity mediation interstitial requested by InterstitialAdManager.loadAd. On
 * success it hands the ad to the manager; a failed load is only logged.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

public final class UnityInterstitialLoadListener implements IInterstitialAdLoadListener {
    public final InterstitialAdManager owner;

    public UnityInterstitialLoadListener(InterstitialAdManager instance) {
        owner = instance;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        Log.e("Unity_", "onInterstitialLoaded: ");
        // showAd's Unity branch needs all three fields: unityAd to show, unityLoaded for its own
        // check and adReady for the shared one.
        owner.unityAd = interstitialAd;
        owner.unityLoaded = true;
        owner.adReady = true;
    }

    @Override
    public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError, String message) {
        Log.e("UnityERROR_", "onInterstitialFailedLoad: "+loadError);
    }

}
