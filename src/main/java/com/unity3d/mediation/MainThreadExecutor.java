/*
 * Runs each task on the Android main thread by posting it to a handler bound to the main looper.
 * Tasks run later, in the order they were posted.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements TaskExecutor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override // com.unity3d.mediation.TaskExecutor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
