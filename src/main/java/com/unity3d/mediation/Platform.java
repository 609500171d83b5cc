package com.unity3d.mediation;

/**
 * The platform the SDK runs on.
 */
public enum Platform {
    /**
     * The only value, so every event reports Android as its platform.
     */
    ANDROID
}
