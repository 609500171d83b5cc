package com.unity3d.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks the lifecycle state of a single activity and notifies registered listeners of changes.
 */
public final class ActivityStateTracker {
    public enum ActivityState {
        RESUMED,
        PAUSED,
        DESTROYED,
        /**
         * UNKNOWN is the starting state when the activity was not current at construction.
         */
        UNKNOWN
    }

    /**
     * Listeners get the state as read when notified, which may already have changed again.
     */
    public interface ActivityStateListener {
        void onActivityStateChanged(ActivityState state);
    }

    public final ActivityLifecycleListener lifecycleListener;
    public final Activity activity;
    /**
     * The state is atomic because lifecycle callbacks write it while other threads read it.
     */
    public final AtomicReference<ActivityState> state;
    public final List<ActivityStateListener> listeners;

    /**
     * Construction registers lifecycle callbacks, so every tracker stays registered until it is
     * unregistered.
     */
    public ActivityStateTracker(CurrentActivityProvider activityHolder, Activity activity) {
        this.activity = activity;
        // Starts as RESUMED only if the holder's current activity is this one, otherwise UNKNOWN
        // until a lifecycle callback arrives. Any CurrentActivityProvider that is not an ActivityTracker
        // throws ClassCastException here.
        this.state = new AtomicReference<>(((ActivityTracker) activityHolder).currentActivity.get() == activity ? ActivityState.RESUMED : ActivityState.UNKNOWN);

        // Synchronized because listeners are added by timers while lifecycle callbacks iterate the
        // list.
        this.listeners = Collections.synchronizedList(new ArrayList<>());
        this.lifecycleListener = new ActivityLifecycleListener(this);
        // The application keeps this listener, and through it this tracker and activity, until
        // unregistered.
        activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleListener);
    }

    /**
     * This may be called from any thread, and listeners run on the caller's thread.
     */
    public static void notifyListeners(ActivityStateTracker activityTracker) {
        // A copy is iterated, so a listener added meanwhile waits for the next change.
        for (ActivityStateListener listener : new ArrayList<>(activityTracker.listeners)) {
            // The state is read again for each listener, so a concurrent change can give listeners
            // different values.
            listener.onActivityStateChanged(activityTracker.state.get());
        }
    }
}
