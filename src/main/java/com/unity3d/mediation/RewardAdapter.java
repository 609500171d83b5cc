/*
 * Adapts an adapter-level reward to the IReward interface by forwarding its type and amount, both
 * strings, straight from the wrapped AdapterReward.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward;

public final class RewardAdapter implements IReward {

    public final AdapterReward reward;

    public RewardAdapter(AdapterReward reward) {
        this.reward = reward;
    }

    @Override
    public final String getType() {
        return reward.getType();
    }

    @Override
    public final String getAmount() {
        return reward.getAmount();
    }
}
