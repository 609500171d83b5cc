package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Hears how a rewarded ad load ended, on the main thread.
 */
public interface IRewardedAdLoadListener {
    void onRewardedLoaded(RewardedAd rewardedAd);

    /**
     * The ad is passed back, so one listener can serve several rewarded ads.
     */
    void onRewardedFailedLoad(RewardedAd rewardedAd, LoadError error, String message);
}
