package com.unity3d.mediation.errors;

/**
 * Why the SDK failed to initialize.
 */
public enum SdkInitializationError {
    /**
     * Catch-all for failures other than a network error.
     */
    UNKNOWN,
    NETWORK_ERROR
}
