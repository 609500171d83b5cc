package com.unity3d.mediation;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Allows triggering of a particular {@link Runnable} after a certain amount of time, taking into
 * consideration the activity lifecycle as delimited by an {@link ActivityStateTracker}
 * instance.
 *
 * The timer schedules a {@link Runnable} to be run after a certain {@code timeoutMillis} number of
 * milliseconds, iff the activity is in the {@link ActivityStateTracker.ActivityState#RESUMED} state.
 *
 * In the case that the activity state changes to {@link ActivityStateTracker.ActivityState#PAUSED},
 * the timer task is paused and the {@link #remainingTimeout} field is updated
 * to reflect the remaining time. This effectively freezes the timeout until the activity is
 * resumed.
 *
 * Any previously scheduled tasks are cancelled when a new task is scheduled.
 */
public final class ResumableTimer {
    public final ResumeTimerListener resumeListener;
    public final com.tapjoy.MainHandlerHolder handler;
    public final ActivityStateTracker activityTracker;
    public final Runnable task;

    /**
     * Both values are -1 until the first schedule call.
     */
    public final AtomicLong lastResumeTime = new AtomicLong(-1L);
    public final AtomicLong remainingTimeout = new AtomicLong(-1L);

    /**
     * Constructs a new ResumableTimer.
     *
     * @param activityTracker An {@link ActivityStateTracker} instance to track activity changes.
     * @param task The task to run after the desired timeout.
     */
    public ResumableTimer(
            ActivityStateTracker activityTracker,
            Runnable task) {
        this.task = task;

        // Add an ActivityStateListener to our ActivityStateTracker so we can pause the timeout task if
        // the app gets backgrounded.
        this.resumeListener = new ResumeTimerListener(this);
        this.activityTracker = activityTracker;
        if (!this.activityTracker.listeners.contains(resumeListener)) {
            this.activityTracker.listeners.add(resumeListener);
        }

        this.handler = new com.tapjoy.MainHandlerHolder();
    }

    public final synchronized void schedule(long timeoutMillis) {
        // Each call overwrites the remaining timeout, so a new schedule replaces the previous
        // countdown rather than adding to it.
        lastResumeTime.set(SystemClock.elapsedRealtime());
        remainingTimeout.set(timeoutMillis);

        // When not resumed, or when the timeout is negative, the values are only stored; the
        // listener posts the task with the remaining time on the next RESUMED.
        if (activityTracker.state.get() == ActivityStateTracker.ActivityState.RESUMED
                && timeoutMillis >= 0L
                ) {
            // Runnables posted to a Handler are messages with what 0, so this finds a pending
            // task. Clearing them keeps at most one task pending.
            if (handler.mainHandler.hasMessages(0)) {
                handler.mainHandler.removeCallbacksAndMessages(null);
            }
            handler.mainHandler.postDelayed(task, timeoutMillis);
        }
    }
}
