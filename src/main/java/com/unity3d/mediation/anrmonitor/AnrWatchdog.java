/*
 * Schedules a repeating check on one daemon thread, running it at once and then waiting the
 * interval after each run ends. Start and stop are synchronized, and a start while a task exists
 * does nothing, so there is at most one task.
 */
package com.unity3d.mediation.anrmonitor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a check at once and then at a fixed interval on its own thread while started.
 */
public final class AnrWatchdog {
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "unity-mediation-anr-watchdog");
        thread.setDaemon(true);
        return thread;
    });
    public ScheduledFuture<?> task;

    public final synchronized void start(Runnable check, long intervalMillis) {
        if (task == null) {
            task = scheduler.scheduleWithFixedDelay(check, 0L, intervalMillis, TimeUnit.MILLISECONDS);
        }
    }

    public final synchronized void stop() {
        if (task != null) {
            // Passing false lets a check already running finish, and clearing task lets a later
            // start schedule again.
            task.cancel(false);
            task = null;
        }
    }
}
