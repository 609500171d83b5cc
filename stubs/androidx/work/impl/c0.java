// Stand-in for WorkManager's WorkManagerImpl (shrunk name c0): e(context) gives the one instance, with its
// database c and device-state trackers j_3.
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.constraints.trackers.o;

public final class c0 {
    private static c0 instance;
    public final WorkDatabase c = new WorkDatabase();
    public final o j_3 = new o();

    /**
     * Creates the instance on first call, unlike WorkManager, which throws when it was never
     * initialized.
     */
    public static synchronized c0 e(Context context) {
        if (instance == null) {
            instance = new c0();
        }
        return instance;
    }
}
