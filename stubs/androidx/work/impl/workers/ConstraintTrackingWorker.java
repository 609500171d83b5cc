// Stand-in for WorkManager's ConstraintTrackingWorker (its members under shrunk names): startWork runs the
// delegating body (androidx.room.b case 1) on the background executor; g params, h lock, i constraints unmet,
// j this worker's future, k_3 the delegate. b(...) is the tracker's "constraints not met" callback.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.model.s;

import java.util.List;

public class ConstraintTrackingWorker extends androidx.work.j implements androidx.work.impl.constraints.c {
    public final WorkerParameters g;
    public final Object h = new Object();
    public volatile boolean i;
    public final androidx.work.impl.utils.futures.c<androidx.work.j.a> j = new androidx.work.impl.utils.futures.c<>();
    public androidx.work.j k_3;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.g = params;
    }

    @Override
    public com.google.common.util.concurrent.a<androidx.work.j.a> startWork() {
        getBackgroundExecutor().execute(new androidx.room.b(this, 1));
        return j;
    }

    @Override
    public void b(List<s> workSpecs) {
        synchronized (h) {
            i = true;
        }
    }
}
