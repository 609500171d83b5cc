package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why a network adapter failed to load an ad.
 */
public enum AdapterLoadError {
    UNKNOWN,
    NO_FILL,
    /**
     * The Facebook init listeners report a failed initialization with this value.
     */
    AD_NETWORK_ERROR,
    ADAPTER_NOT_FOUND,
    WATERFALL_LOAD_TIMEOUT
}
