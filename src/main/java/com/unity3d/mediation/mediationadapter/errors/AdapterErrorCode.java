package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why a network adapter gave no header-bidding token.
 */
public enum AdapterErrorCode {
    /**
     * Reported through TokenCallback.onTokenFailed together with a message.
     */
    NO_TOKEN,
    AD_NETWORK_TIMED_OUT
}
