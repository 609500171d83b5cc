package com.unity3d.mediation;

/**
 * A reward the user earned.
 */
public interface IReward {
    String getType();

    /**
     * The amount is a String, so callers parse it themselves.
     */
    String getAmount();
}
