// Stand-in for WorkManager's ConstraintTrackingWorker helpers (shrunk name b): the log tag, and setting a
// worker's future to failure (a) or retry (b).
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.c;

public final class b {
    public static final String a = "ConstraintTrkngWrkr";

    public static void a(c<androidx.work.j.a> future) {
        future.j(new androidx.work.j.a("failure"));
    }

    public static void b(c<androidx.work.j.a> future) {
        future.j(new androidx.work.j.a("retry"));
    }
}
