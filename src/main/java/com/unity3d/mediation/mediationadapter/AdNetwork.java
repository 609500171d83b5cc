package com.unity3d.mediation.mediationadapter;

/**
 * The ad networks the SDK can mediate.
 */
public enum AdNetwork {
    /**
     * Only FACEBOOK has a bundled adapter; looking up any other network throws.
     */
    UNKNOWN,
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    UNITY,
    VUNGLE,
    MINTEGRAL,
    SNAPCHAT
}
