// Stand-in for OneSignal's logger (shrunk name g3): a(level, message, error) writes a log line; levels are
// OneSignal's 1 none, 2 fatal, 3 error, 4 warn, 5 info, 6 debug, 7 verbose.
package com.onesignal;

import android.util.Log;

public final class g3 {
    public static void a(int level, String message, Throwable error) {
        if (level > 1) {
            Log.println(9 - level, "OneSignal", error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }
    }
}
