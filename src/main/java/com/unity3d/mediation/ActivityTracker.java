/*
 * Keeps the current activity in an atomic reference that starts empty; the constructor registers
 * lifecycle callbacks with the application and hands them this tracker, so the callbacks can reach
 * the reference.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This class registers for {@link Application} {@link android.app.Activity} lifecycle changes.
 */
public final class ActivityTracker implements CurrentActivityProvider {
    public final AtomicReference<Activity> currentActivity;

    public ActivityTracker(Application application) {
        currentActivity = new AtomicReference<>();
        application.registerActivityLifecycleCallbacks(new ActivityTrackerCallbacks(this));
    }
}
