// Stand-in for WorkManager's listener on the delegate's future (shrunk name a; the int picks the task, 0 only):
// under the worker's lock, unmet constraints mean retry, otherwise the worker takes the delegate's outcome.
package androidx.work.impl.workers;

public final class a implements Runnable {
    private final Object worker;
    private final Object inner;

    public a(Object worker, Object inner, int type) {
        this.worker = worker;
        this.inner = inner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ConstraintTrackingWorker w = (ConstraintTrackingWorker) worker;
        synchronized (w.h) {
            if (w.i) {
                b.b(w.j);
            } else {
                w.j.k((com.google.common.util.concurrent.a<androidx.work.j.a>) inner);
            }
        }
    }
}
