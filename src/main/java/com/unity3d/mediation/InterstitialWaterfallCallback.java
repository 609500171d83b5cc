package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.ResultWaiter;

/**
 * Passes an interstitial adapter's load outcome to the waterfall waiter. On success it hands over
 * the adapter; on failure the error and message go through unchanged.
 */
public final class InterstitialWaterfallCallback implements InterstitialAdLoadListener {
    public final ResultWaiter waterfallService;
    public final MediationInterstitialAd adapter;

    public InterstitialWaterfallCallback(ResultWaiter waterfallService,
                                         MediationInterstitialAd adapter) {
        this.waterfallService = waterfallService;
        this.adapter = adapter;
    }

    @Override
    public final void onLoaded() {
        waterfallService.complete(adapter);
    }

    @Override
    public final void onFailed(AdapterLoadError error, String message) {
        waterfallService.onFailure(error, message);
    }
}
