package com.unity3d.mediation;

/**
 * Initialization state of the SDK and of each network adapter.
 */
public enum InitializationState {
    /**
     * One value is kept for the SDK and one for each network adapter.
     */
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    FAILED
}
