// Stand-in for WorkManager's Logger under its shrunk name k: e() gives the logger; a = debug, c and b = error.
package androidx.work;

import android.util.Log;

public final class k {
    private static final k LOGGER = new k();

    public static k e() {
        return LOGGER;
    }

    /**
     * Always logs, unlike WorkManager's default logger, which drops debug messages.
     */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
