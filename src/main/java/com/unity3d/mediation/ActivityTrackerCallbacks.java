/*
 * Lifecycle callbacks that keep one shared AtomicReference in the tracker. A resume writes the
 * activity, and a destroy of that same activity clears it. The other lifecycle events do nothing.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps {@link ActivityTracker#currentActivity} on the resumed activity.
 */
public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public ActivityTrackerCallbacks(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.currentActivity.set(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // compareAndSet clears the reference only if it still holds this activity. Example: A
        // resumes, then B resumes, then A is destroyed; the reference keeps B.
        tracker.currentActivity.compareAndSet(activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
