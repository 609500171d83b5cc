/*
 * Forwards a view's window attach and detach events to an attach state tracker, so the tracker
 * follows whether the view is attached to a window. The view argument is not used.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.utilities.AttachStateTracker;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final AttachStateTracker tracker;

    public ViewAttachListener(AttachStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.tracker.onAttached();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.tracker.onDetached();
    }
}
