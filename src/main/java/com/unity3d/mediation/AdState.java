package com.unity3d.mediation;

/**
 * Lifecycle state of an ad unit.
 */
public enum AdState {
    /**
     * A failed initialization puts a banner back to UNLOADED, so load can start again.
     */
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
