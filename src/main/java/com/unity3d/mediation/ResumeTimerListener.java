package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Listens for changes to the {@link ActivityTracker2.ActivityState} exposed by a
 * particular {@link ActivityTracker2} instance.
 *
 * In the case that the Activity is determined to be {@link ActivityTracker2.ActivityState#RESUMED}
 * or {@link ActivityTracker2.ActivityState#PAUSED}, the timer is resumed or paused, respectively.
 */
public final class ResumeTimerListener implements ActivityTracker2.ActivityStateListener {
    public final ResumableTimer timer;

    public ResumeTimerListener(ResumableTimer timer) {this.timer = timer;}

    @Override public final void onActivityStateChanged(ActivityTracker2.ActivityState state) {
        if (state == ActivityTracker2.ActivityState.RESUMED) {
            // Resuming restarts the countdown from whatever time was left.
            timer.lastResumeTime.set(SystemClock.elapsedRealtime());
            timer.schedule(timer.remainingTimeout.get());
        } else if (state == ActivityTracker2.ActivityState.PAUSED) {
            // Update the remaining timeout
            timer.remainingTimeout.set(timer.remainingTimeout.get()
                    - (SystemClock.elapsedRealtime() - timer.lastResumeTime.get()));
            // Only PAUSED cancels; DESTROYED and UNKNOWN leave a pending task in place.
            if (((Handler) timer.handler.mainHandler).hasMessages(0)) {
                ((Handler) timer.handler.mainHandler).removeCallbacksAndMessages(null);
            }
        }
    }
}
