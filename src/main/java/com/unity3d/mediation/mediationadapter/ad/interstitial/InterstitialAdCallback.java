package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.ShownAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Receives a network interstitial's show events; completed is the click, load-failed the failed show.
 */
public interface InterstitialAdCallback extends ShownAd {
    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdCompleted();

    void onAdLoadFailed(AdapterShowError error, String message);
}
