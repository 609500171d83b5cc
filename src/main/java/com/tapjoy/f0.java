package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * The mediation SDK's main-looper handler holder used by the banner refresh timer (shrunk name).
 */
public final class f0 {
    public final Handler a = new Handler(Looper.getMainLooper());
}
