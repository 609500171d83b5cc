package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * A reward as a network reports it.
 */
public interface AdapterReward {
    String getType();

    /**
     * The amount is a string, as the network reports it.
     */
    String getAmount();
}
