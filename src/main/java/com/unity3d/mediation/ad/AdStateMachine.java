/*
 * Guards an ad unit's load and show with atomic checks: startLoading and startShowing each change
 * the state only from its single allowed source. In this class, only setState can mark a load
 * finished or a show ended, and it does so without any check.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An ad unit's state: UNLOADED moves to LOADING on load, LOADED moves to SHOWING on show.
 */
public final class AdStateMachine {
    public final String adUnitId;
    public final AtomicReference<AdState> state = new AtomicReference<>(AdState.UNLOADED);

    public AdStateMachine(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdState getState() {
        return state.get();
    }

    public void setState(AdState newState) {
        state.set(newState);
    }

    public void startLoading() throws AdStateException {
        move(AdState.UNLOADED, AdState.LOADING, "loaded");
    }

    public void startShowing() throws AdStateException {
        move(AdState.LOADED, AdState.SHOWING, "shown");
    }

    /**
     * Compare-and-set makes the check and the change one step, so if two threads race to load,
     * only one moves UNLOADED to LOADING. The other gets an exception naming the state read after
     * its swap failed.
     */
    private void move(AdState from, AdState to, String action) throws AdStateException {
        if (!state.compareAndSet(from, to)) {
            AdState current = state.get();
            throw new AdStateException(current,
                    "AdUnit with adUnitId: " + adUnitId + " can't be " + action + " while it is " + current + ".");
        }
    }
}
