/*
 * Load outcome of a network interstitial; the Facebook init listener reports a failed
 * initialization here as AD_NETWORK_ERROR.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.LoadedAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Receives a network interstitial's load outcome.
 */
public interface InterstitialAdLoadListener extends LoadedAd {
    void onLoaded();

    void onFailed(AdapterLoadError error, String message);
}
