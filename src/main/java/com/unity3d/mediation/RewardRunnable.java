package com.unity3d.mediation;

/**
 * Notifies the show listener that the user earned a reward.
 */
public final class RewardRunnable implements Runnable {
    public final RewardedAdShowHandler owner;
    public final IReward reward;

    public RewardRunnable(RewardedAdShowHandler owner, IReward reward) {
        this.owner = owner;
        this.reward = reward;
    }

    @Override
    public final void run() {
        // The owner's ad and listener are read when the runnable runs, not when it is built.
        owner.showListener.onUserEarnedReward(reward);
    }
}
