package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.ResultWaiter;

/**
 * Passes a rewarded ad's load outcome to the waterfall waiter. On success it hands over the
 * ad itself; on failure the error and message go through unchanged.
 */
public final class RewardedWaterfallCallback implements RewardedAdLoadListener {
    public final ResultWaiter waiter;
    public final MediationRewardedAd ad;

    public RewardedWaterfallCallback(ResultWaiter waiter,
                                     MediationRewardedAd ad) {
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
