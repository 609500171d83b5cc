package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why a network adapter failed to show an ad.
 */
public enum AdapterShowError {
    /**
     * Diagnostic events send these through String.valueOf, so renaming a constant changes the
     * reported text.
     */
    UNKNOWN,
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
