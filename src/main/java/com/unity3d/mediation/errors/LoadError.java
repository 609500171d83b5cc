package com.unity3d.mediation.errors;

/**
 * Why a load failed, as reported to load listeners.
 */
public enum LoadError {
    /**
     * Catch-all for failures that fit no other category.
     */
    UNKNOWN,
    SDK_NOT_INITIALIZED,
    AD_UNIT_LOADING,
    AD_UNIT_SHOWING,
    TOO_MANY_LOAD_REQUESTS,
    NETWORK_ERROR,
    NO_FILL
}
