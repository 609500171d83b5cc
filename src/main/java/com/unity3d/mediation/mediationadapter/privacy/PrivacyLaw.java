package com.unity3d.mediation.mediationadapter.privacy;

/**
 * Privacy laws a consent answer is stored for.
 */
public enum PrivacyLaw {
    /**
     * One consent answer is stored per law, so adding a constant adds a separate answer.
     */
    GDPR,
    CCPA
}
