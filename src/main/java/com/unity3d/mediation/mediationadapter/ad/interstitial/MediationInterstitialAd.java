package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.MediatedAd;

/**
 * A network's interstitial ad.
 */
public interface MediationInterstitialAd extends MediatedAd<InterstitialAdLoadListener, InterstitialAdCallback> {
}
