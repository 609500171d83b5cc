/*
 * Relays the resumed, paused and destroyed callbacks of one activity into its
 * ActivityStateTracker. Each of these writes the new state into the tracker's shared
 * AtomicReference and then has the tracker notify its listeners. Callbacks for any other activity
 * in the application are ignored, and the created, started, stopped and save-state callbacks do
 * nothing.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards lifecycle changes of the activity tracked by an {@link ActivityStateTracker} to that tracker.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityStateTracker activityTracker;

    public ActivityLifecycleListener(ActivityStateTracker activityTracker) {
        this.activityTracker = activityTracker;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // An identity comparison is needed because the application delivers callbacks for every
        // activity it hosts.
        if (activityTracker.activity == activity) {
            // The state is set before notifying because notifyListeners reads it back from the
            // tracker for each listener.
            activityTracker.state.set(ActivityStateTracker.ActivityState.RESUMED);
            ActivityStateTracker.notifyListeners(activityTracker);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activityTracker.activity == activity) {
            activityTracker.state.set(ActivityStateTracker.ActivityState.PAUSED);
            ActivityStateTracker.notifyListeners(activityTracker);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activityTracker.activity == activity) {
            activityTracker.state.set(ActivityStateTracker.ActivityState.DESTROYED);
            ActivityStateTracker.notifyListeners(activityTracker);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
