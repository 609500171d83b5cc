package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * Hears a rewarded ad's show events and the reward, on the main thread.
 */
public interface IRewardedAdShowListener {
    void onShowed();

    void onClicked();

    void onClosed();

    void onFailedShow(ShowError error, String message);

    void onImpression(ImpressionData impressionData);

    /**
     * The reward comes through its own callback, separate from onClosed.
     */
    void onUserEarnedReward(IReward reward);
}
