package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.MediatedAd;

/**
 * A network's rewarded ad.
 */
public interface MediationRewardedAd extends MediatedAd<RewardedAdLoadListener, RewardedShowListener> {
}
