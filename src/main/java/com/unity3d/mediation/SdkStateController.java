package com.unity3d.mediation;

/**
 * State and code operations, each looked up by a string key.
 */
public interface SdkStateController {
    /**
     * Throws LoadLimitException when a load is not allowed for the key.
     */
    void checkState(String key) throws LoadRateLimiter.LoadLimitException;

    int getCode(String key);

    int getState(String key);

    void reset(String key);

    void setState(String key);
}
