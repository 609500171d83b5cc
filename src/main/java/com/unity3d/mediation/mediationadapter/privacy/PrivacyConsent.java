package com.unity3d.mediation.mediationadapter.privacy;

/**
 * The user's consent answer under one privacy law.
 */
public enum PrivacyConsent {
    /**
     * Three values instead of a boolean keep "no answer yet" apart from DENIED.
     */
    GRANTED,
    DENIED,
    NOT_DETERMINED
}
