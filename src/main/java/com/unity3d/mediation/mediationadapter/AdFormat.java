package com.unity3d.mediation.mediationadapter;

/**
 * Ad format a header-bidding token is requested for.
 */
public enum AdFormat {
    /**
     * Used when the requested format is none of the other three.
     */
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    REWARDED
}
