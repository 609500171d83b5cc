package com.unity3d.mediation;

/**
 * Counts an ad unit's load requests and decides whether a load may start, each looked up by the
 * ad unit id.
 */
public interface LoadLimiter {
    /**
     * Throws LoadLimitException when a load is not allowed for the ad unit.
     */
    void checkLoadAllowed(String adUnitId) throws LoadRateLimiter.LoadLimitException;

    /**
     * Reads back what countUnloadedLoad recorded for this ad unit id; getLoadCount pairs with
     * countLoad.
     */
    int getUnloadedLoadCount(String adUnitId);

    int getLoadCount(String adUnitId);

    void countLoad(String adUnitId);

    void countUnloadedLoad(String adUnitId);
}
