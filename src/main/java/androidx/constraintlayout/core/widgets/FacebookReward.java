package androidx.constraintlayout.core.widgets;

import com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward;

/**
 * The Facebook adapter's reward: Audience Network reports completion only, so the
 * reward carries no type or amount.
 */
public final class FacebookReward implements AdapterReward {
    @Override
    public String getType() {
        // Both getters return the empty string, never null.
        return "";
    }

    @Override
    public String getAmount() {
        return "";
    }
}
