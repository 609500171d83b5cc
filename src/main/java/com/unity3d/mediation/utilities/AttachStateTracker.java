package com.unity3d.mediation.utilities;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether a banner's network view is attached to a window.
 */
public final class AttachStateTracker {
    public final View view;
    /**
     * Atomic, so readers on other threads see the latest attach state. It starts as detached.
     */
    public final AtomicBoolean attached = new AtomicBoolean(false);

    public AttachStateTracker(View view) {
        this.view = view;
    }

    public void onAttached() {
        attached.set(true);
    }

    public void onDetached() {
        attached.set(false);
    }
}
