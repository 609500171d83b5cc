package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import java.util.Map;

/**
 * Creates a network's interstitial ad from a line item's parameters.
 */
public interface InterstitialAdAdapter {
    /**
     * Only creates the ad; loading starts when load() is called on it.
     */
    MediationInterstitialAd create(Context context, Map<String, String> parameters);
}
