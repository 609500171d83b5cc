package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Hears how an interstitial load ended, on the main thread.
 */
public interface IInterstitialAdLoadListener {
    /**
     * InterstitialAd.load refuses a null listener with IllegalArgumentException.
     */
    void onInterstitialLoaded(InterstitialAd interstitialAd);

    void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError error, String message);
}
