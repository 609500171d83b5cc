package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.ResultWaiter;

/**
 * Passes a rewarded adapter's load outcome to the waterfall waiter. On success it hands over the
 * adapter itself; on failure the error and message go through unchanged.
 */
public final class RewardedWaterfallCallback implements RewardedAdLoadListener {
    public final ResultWaiter waterfallService;
    public final MediationRewardedAd adapter;

    public RewardedWaterfallCallback(ResultWaiter waterfallService,
                                     MediationRewardedAd adapter) {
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
