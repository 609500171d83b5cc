/*
 * Runs one of several unrelated tasks on a single target object, with the int given at
 * construction choosing the task in run(). The longest task lets a constraint-tracking worker hand
 * its work to another worker. It reads the delegate's class name, builds the delegate through the
 * worker factory, looks up this worker's work spec and checks its constraints. It then starts the
 * delegate or hands the worker's future j to b.a or b.b. The other tasks act on a banner view or
 * on a video activity's dialog and ad.
 */
package androidx.room;

import android.widget.Toast;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.unity3d.mediation.BannerAdView;
import com.belroza.kharch.activities.VideoActivity;

public final class b implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int type;
    /**
     * Cast per case in run(): ConstraintTrackingWorker for 1, BannerAdView for 2, VideoActivity
     * otherwise.
     */
    public final Object target;

    @Override
    public final void run() {
        // target must match the cast of the selected case; a type of 3 or more runs the
        // VideoActivity task.
        switch (type) {
            case 0:
                androidx.core.os.h.d(this.target);
                com.fyber.offerwall.m.g(null, "this$0");
                throw null;
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                com.fyber.offerwall.m.g(worker, "this$0");
                // Nothing to do once the future has been cancelled.
                if (!(worker.j.c_3 instanceof androidx.work.impl.utils.futures.a.b)) {
                    // The delegate's class name comes from the worker's input data under this
                    // fixed key.
                    String className = worker.getInputData()
                            .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    androidx.work.k logger = androidx.work.k.e();
                    com.fyber.offerwall.m.f(logger, "get()");
                    // A null name and an empty name both take this path and end with the future
                    // passed to b.a.
                    if (className == null || className.length() == 0) {
                        logger.c(androidx.work.impl.workers.b.a, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                        com.fyber.offerwall.m.f(future, "future");
                        androidx.work.impl.workers.b.a(future);
                    } else if ((worker.k_3 = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.g)) == null) {
                        logger.a(androidx.work.impl.workers.b.a, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                        com.fyber.offerwall.m.f(future, "future");
                        androidx.work.impl.workers.b.a(future);
                    } else {
                        androidx.work.impl.c0 workManager = androidx.work.impl.c0.e(worker.getApplicationContext());
                        com.fyber.offerwall.m.f(workManager, "getInstance(applicationContext)");
                        androidx.work.impl.model.t workSpecDao = workManager.c.w();
                        String workSpecId = worker.getId().toString();
                        com.fyber.offerwall.m.f(workSpecId, "id.toString()");
                        // The spec is looked up by this worker's own id; with no spec found,
                        // constraints are never checked and the future goes to b.a.
                        androidx.work.impl.model.s workSpec = workSpecDao.p(workSpecId);
                        if (workSpec == null) {
                            androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                            com.fyber.offerwall.m.f(future, "future");
                            androidx.work.impl.workers.b.a(future);
                        } else {
                            androidx.work.impl.constraints.trackers.o trackers = workManager.j_3;
                            com.fyber.offerwall.m.f(trackers, "workManagerImpl.trackers");
                            // The tracker is built from the shared trackers and this worker, fed
                            // from the spec, and then asked through c(id) whether to start the
                            // delegate.
                            androidx.work.impl.constraints.d constraintsTracker = new androidx.work.impl.constraints.d(trackers, worker);
                            constraintsTracker.d(androidx.activity.o.f(workSpec));
                            String id = worker.getId().toString();
                            com.fyber.offerwall.m.f(id, "id.toString()");
                            if (constraintsTracker.c(id)) {
                                logger.a(androidx.work.impl.workers.b.a, "Constraints met for delegate " + className);
                                try {
                                    androidx.work.j delegate = worker.k_3;
                                    com.fyber.offerwall.m.d(delegate);
                                    com.google.common.util.concurrent.a<androidx.work.j.a> innerFuture = delegate.startWork();
                                    com.fyber.offerwall.m.f(innerFuture, "delegate!!.startWork()");
                                    // The listener built from the worker and innerFuture runs on
                                    // the worker's background executor, not on this thread.
                                    innerFuture.a(new androidx.work.impl.workers.a(worker, innerFuture, 0), worker.getBackgroundExecutor());
                                } catch (Throwable e) {
                                    // Any Throwable thrown inside the try lands here, so a failing
                                    // delegate does not escape run().
                                    String tag = androidx.work.impl.workers.b.a;
                                    logger.b(tag, ai.calnovex.sdk.data.model.LibraryVersionRegistrar.concat("Delegated worker ", className,
                                            " threw exception in startWork."), e);
                                    // Flag i is read while holding worker.h; when it is set, the
                                    // future goes to b.b, otherwise to b.a.
                                    synchronized (worker.h) {
                                        if (worker.i) {
                                            logger.a(tag, "Constraints were unmet, Retrying.");
                                            androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                                            com.fyber.offerwall.m.f(future, "future");
                                            androidx.work.impl.workers.b.b(future);
                                        } else {
                                            androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                                            com.fyber.offerwall.m.f(future, "future");
                                            androidx.work.impl.workers.b.a(future);
                                        }
                                    }
                                }
                            } else {
                                // An unmet check sends the future to b.b, the same call the retry
                                // branch above uses.
                                logger.a(androidx.work.impl.workers.b.a,
                                        "Constraints not met for delegate " + className + ". Requesting retry.");
                                androidx.work.impl.utils.futures.c<androidx.work.j.a> future = worker.j;
                                com.fyber.offerwall.m.f(future, "future");
                                androidx.work.impl.workers.b.b(future);
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                BannerAdView.stopLifecycleTracking((BannerAdView) this.target);
                return;
            // Negative type values also land here, not only 3 and above.
            default: {
                VideoActivity activity = (VideoActivity) this.target;
                // The dialog is dismissed first on both paths, whether or not an ad is ready.
                activity.dialog.dismiss();
                if (activity.ad.isReady()) {
                    // adShown becomes true before showAd() is called, so it is already set while
                    // the ad shows.
                    activity.adShown = true;
                    activity.ad.showAd();
                } else {
                    // With no ad ready, adShown keeps its old value and only a short toast
                    // appears.
                    Toast.makeText(activity.context, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Stores both values unchecked; a mismatch between type and target appears only when run()
     * casts.
     */
    public b(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
