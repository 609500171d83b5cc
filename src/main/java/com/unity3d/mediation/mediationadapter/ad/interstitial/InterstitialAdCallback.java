/*
 * Show-side events a network interstitial reports back; as a ShownAd, this is what MediatedAd.show
 * receives for interstitials.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.ShownAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Receives a network interstitial's show events.
 */
public interface InterstitialAdCallback extends ShownAd {
    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();

    void onAdFailedToShow(AdapterShowError error, String message);
}
