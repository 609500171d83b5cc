package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why a network adapter failed to initialize.
 */
public enum AdapterInitializationError {
    UNKNOWN,
    /**
     * Reported through InitializationCallback.onInitFailed together with a message.
     */
    ADAPTER_AD_NETWORK_ERROR
}
