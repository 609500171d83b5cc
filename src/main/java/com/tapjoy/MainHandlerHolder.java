package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * The mediation SDK's main-looper handler holder used by the banner refresh timer.
 */
public final class MainHandlerHolder {
    /**
     * It is bound to the main looper, so posted callbacks run on the UI thread whichever thread
     * posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
