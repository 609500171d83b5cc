/*
 * Load outcome of a network rewarded ad; the Facebook init listener reports a failed
 * initialization here as AD_NETWORK_ERROR.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.LoadedAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Receives a network rewarded ad's load outcome.
 */
public interface RewardedAdLoadListener extends LoadedAd {
    void onLoaded();

    void onFailed(AdapterLoadError error, String message);
}
