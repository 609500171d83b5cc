package com.unity3d.mediation.anrmonitor;

/**
 * Decides when the main thread counts as blocked: a heartbeat still unanswered one threshold after
 * it was posted. Each blocked heartbeat is reported once.
 */
public final class AnrDetector {
    public long thresholdMillis = 5000L;
    public long reportedHeartbeat = -1L;

    public final synchronized boolean isNewAnr(boolean heartbeatPending, long heartbeat) {
        // A heartbeat already reported returns false, so one long stall yields one report, not one
        // per check.
        if (!heartbeatPending || heartbeat == reportedHeartbeat) {
            return false;
        }
        reportedHeartbeat = heartbeat;
        return true;
    }
}
