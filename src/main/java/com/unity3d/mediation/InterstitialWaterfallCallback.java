package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.ResultWaiter;

/**
 * Passes an interstitial ad's load outcome to the waterfall waiter. On success it hands over
 * the ad; on failure the error and message go through unchanged.
 */
public final class InterstitialWaterfallCallback implements InterstitialAdLoadListener {
    public final ResultWaiter waiter;
    public final MediationInterstitialAd ad;

    public InterstitialWaterfallCallback(ResultWaiter waiter,
                                         MediationInterstitialAd ad) {
        this.waiter = waiter;
        this.ad = ad;
    }

    @Override
    public final void onLoaded() {
        waiter.complete(ad);
    }

    @Override
    public final void onFailed(AdapterLoadError error, String message) {
        waiter.onFailure(error, message);
    }
}
