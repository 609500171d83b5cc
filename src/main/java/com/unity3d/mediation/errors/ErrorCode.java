package com.unity3d.mediation.errors;

/**
 * Error categories sent with tracked errors.
 */
public enum ErrorCode {
    /**
     * These two are the only categories sent with tracked errors.
     */
    ACTION_BLOCKED,
    AD_NOT_LOADED
}
