package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * Hears an interstitial's show events, on the main thread.
 */
public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd interstitialAd);

    void onInterstitialClicked(InterstitialAd interstitialAd);

    void onInterstitialClosed(InterstitialAd interstitialAd);

    /**
     * InterstitialAd.show wraps this for failures only when a non-null listener is given.
     */
    void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError error, String message);
}
