package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

/**
 * An ad unit was asked to do what its current state does not allow.
 */
public final class AdStateException extends Exception {
    /**
     * The state found when the attempt failed, not the state the move required.
     */
    public final AdState state;
    public final String details;

    public AdStateException(AdState state, String details) {
        super(details);
        this.state = state;
        this.details = details;
    }
}
