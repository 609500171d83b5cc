package com.unity3d.mediation;

import android.os.SystemClock;

/**
 * Listens for changes to the {@link ActivityStateTracker.ActivityState} exposed by a
 * particular {@link ActivityStateTracker} instance.
 *
 * In the case that the Activity is determined to be {@link ActivityStateTracker.ActivityState#RESUMED}
 * or {@link ActivityStateTracker.ActivityState#PAUSED}, the timer is resumed or paused, respectively.
 */
public final class ResumeTimerListener implements ActivityStateTracker.ActivityStateListener {
    public final ResumableTimer timer;

    public ResumeTimerListener(ResumableTimer timer) {this.timer = timer;}

    @Override public final void onActivityStateChanged(ActivityStateTracker.ActivityState state) {
        if (state == ActivityStateTracker.ActivityState.RESUMED) {
            // Resuming restarts the countdown from whatever time was left.
            timer.lastResumeTime.set(SystemClock.elapsedRealtime());
            timer.schedule(timer.remainingTimeout.get());
        } else if (state == ActivityStateTracker.ActivityState.PAUSED) {
            // Update the remaining timeout
            timer.remainingTimeout.set(timer.remainingTimeout.get()
                    - (SystemClock.elapsedRealtime() - timer.lastResumeTime.get()));
            // Only PAUSED cancels; DESTROYED and UNKNOWN leave a pending task in place.
            if (timer.handler.mainHandler.hasMessages(0)) {
                timer.handler.mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
