// Stand-in for OneSignal's notification generator (shrunk name r): q(context) sets the context it works in,
// e(job, extender) updates the group's summary notification from a job, here as a log line; a is the
// activity class notifications open.
package com.onesignal;

import android.content.Context;

public final class r {
    public static Class<?> a;
    private static Context context;

    public static void q(Context appContext) {
        context = appContext;
    }

    public static void e(c2 job, Object extender) {
        g3.a(6, "Updating summary notification from " + job.c, null);
    }
}
