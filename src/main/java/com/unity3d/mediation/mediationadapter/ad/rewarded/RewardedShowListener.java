/*
 * Rewarded show events, which MediatedAd.show receives for rewarded ads; onUserRewarded carries
 * the network's reward type and amount, both as strings.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.ShownAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Receives a network rewarded ad's show events and reward.
 */
public interface RewardedShowListener extends ShownAd {
    void onShown();

    void onClosed();

    void onUserRewarded(AdapterReward reward);

    void onFailedToShow(AdapterShowError error, String message);

    void onClicked();

    void onImpression();
}
