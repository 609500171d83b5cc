package com.unity3d.mediation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Per-ad-unit sliding-window limit: at most maxLoads admitted loads within timeWindowMillis, 3 per
 * 30000 ms by default.
 */
public final class LoadRateLimiter implements LoadLimiter{

    public final ConcurrentHashMap<String, Integer> loadCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> unloadedLoadCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, List<Long>> loadTimestamps = new ConcurrentHashMap<>();
    public final AtomicInteger maxLoads = new AtomicInteger(3);
    public final AtomicLong timeWindowMillis = new AtomicLong(30000);

    @Override
    public int getLoadCount(String adUnitId) {
        return loadCounts.getOrDefault(adUnitId, 0);
    }

    @Override
    public synchronized void countUnloadedLoad(String adUnitId) {
        // Increments the unloadedLoadCounts entry for this id, which load() calls only when the
        // unit is UNLOADED; getUnloadedLoadCount reads it back.
        unloadedLoadCounts.putIfAbsent(adUnitId, 0);
        unloadedLoadCounts.put(adUnitId, unloadedLoadCounts.get(adUnitId) + 1);
    }

    @Override
    public int getUnloadedLoadCount(String adUnitId) {
        return unloadedLoadCounts.getOrDefault(adUnitId,0);
    }

    @Override
    public synchronized void countLoad(String adUnitId) {
        // Increments the loadCounts entry, which load() calls for every request; getLoadCount reads
        // it back.
        loadCounts.putIfAbsent(adUnitId, 0);
        loadCounts.put(adUnitId, loadCounts.get(adUnitId) + 1);
    }

    @Override
    public synchronized void checkLoadAllowed(String adUnitId) throws LoadLimitException {
        String message;

        // A negative limit or window rejects every load for this id instead of admitting any.
        if(maxLoads.get() < 0 ) {
            message = "AdUnit: " + adUnitId + " has been skipped because configuration of max number loads attempted " + maxLoads.get() +" is less than 0!";
            com.google.android.gms.common.internal.service.MediationLog.warning(message);
            throw new LoadLimitException(message);
        }
        if(timeWindowMillis.get() < 0 ) {
            message = "AdUnit: " + adUnitId + " has been skipped because configuration of timeframe for loading AdUnit " + timeWindowMillis.get() +" is less than 0!";
            com.google.android.gms.common.internal.service.MediationLog.warning(message);
            throw new LoadLimitException(message);
        }

        long currentTime = System.currentTimeMillis();
        long windowMillis = timeWindowMillis.get();  // Get the current value of the time window
        long cutoffTime = currentTime - windowMillis;

        int loadsInWindow = 0;
        List<Long> timestamps = loadTimestamps.get(adUnitId);

        if (timestamps != null) {
            for (long timestamp : timestamps) {
                // Timestamps later than now, for example after a clock change, are not counted.
                if (timestamp >= cutoffTime && timestamp <= currentTime) {
                    loadsInWindow++;
                }
            }
        }
        // Reject the load if the limit has been reached within the window
        if (loadsInWindow >= maxLoads.get()) {
            int whenCanLoadAgainSeconds = 0;
            timestamps = loadTimestamps.get(adUnitId);
            if (timestamps != null && !timestamps.isEmpty()) {
                // Index 0 is the oldest kept timestamp, because the list is trimmed to maxLoads
                // entries below.
                long oldestTimestamp = timestamps.get(0);
                long timeSinceOldestLoad = System.currentTimeMillis() - oldestTimestamp; // Time since the oldest load
                long whenCanLoadAgain = windowMillis - timeSinceOldestLoad;
                whenCanLoadAgainSeconds = (int) Math.ceil(whenCanLoadAgain / 1000.0F); //Right side millis to seconds

            }
            message = "You have reached the maximum load calls of " + maxLoads.get() +
                    " for " + adUnitId +
                    " within a " + (int) Math.floor(timeWindowMillis.get() / 1000.0F) +
                    " second window. This ad unit id cannot be loaded for the next " +
                    whenCanLoadAgainSeconds + " seconds.";

            // Log the message
            com.google.android.gms.common.internal.service.MediationLog.warning(message);
            throw new LoadLimitException(message);
        }else {
            // Only admitted loads record a timestamp; refused requests do not extend the window.
            synchronized (this) {
                timestamps = loadTimestamps.get(adUnitId);
                if (timestamps == null) {
                    timestamps = new ArrayList<>();  // Create a new list if there is none.
                    loadTimestamps.put(adUnitId, timestamps);  // Add it to the Map.
                }
                timestamps.add(System.currentTimeMillis());  // Add the new timestamp
                // Keeps at most maxLoads timestamps per id, enough to decide whether the window is
                // full.
                if (timestamps.size() > maxLoads.get()) {
                    timestamps.remove(0);  // Remove the oldest one, if there are more than the maximum.
                }
            }

        }
    }

    public static final class LoadLimitException extends SdkException {
        public LoadLimitException(String message) {
            super(message);
        }
    }
}
