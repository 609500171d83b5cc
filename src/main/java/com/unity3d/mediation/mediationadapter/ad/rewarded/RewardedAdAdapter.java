package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import java.util.Map;

/**
 * Creates a network's rewarded ad from a line item's parameters.
 */
public interface RewardedAdAdapter {
    /**
     * Only creates the ad; loading starts when load() is called on it.
     */
    MediationRewardedAd create(Context context, Map<String, String> parameters);
}
