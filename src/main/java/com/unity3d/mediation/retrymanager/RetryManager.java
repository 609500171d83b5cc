package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.RequestQueue;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs requests and repeats a failed one up to maxRetries more times, waiting longer before each
 * repeat. Firing behaviour 1 tells the callback every attempt's result; any other value tells it
 * only a success or, once the retries are used up, the final failure.
 */
public final class RetryManager {
    public volatile int maxRetries = 3;
    public volatile long retryDelayMillis = 1000L;
    /**
     * A single daemon thread runs every attempt one at a time, and it does not keep the process
     * alive.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "unity-mediation-retry");
        thread.setDaemon(true);
        return thread;
    });

    public final void enqueue(Function1<RequestQueue.ResponseCallback, Unit> request, String tag,
                              RequestQueue.ResponseCallback callback, int firingBehavior) {
        scheduler.execute(new RetryTask(this, request, tag, callback, firingBehavior, 0));
    }

    public final void retry(Function1<RequestQueue.ResponseCallback, Unit> request, String tag,
                            RequestQueue.ResponseCallback callback, int firingBehavior, int attempt, String reason) {
        // The chain ends once attempt passes maxRetries. With maxRetries 3, attempt 4 gives up.
        if (attempt > maxRetries) {
            com.google.android.gms.common.internal.service.MediationLog.info("Giving up on " + tag + " after " + maxRetries
                    + " retries: " + reason);
            // Under behaviour 1 the callback has already heard each failed attempt, so no extra
            // give-up failure is sent.
            if (firingBehavior != 1) {
                callback.onFailure(new IOException("Gave up after " + maxRetries + " retries: " + reason));
            }
            return;
        }
        com.google.android.gms.common.internal.service.MediationLog.debug("Retry " + attempt + " of " + tag + ": " + reason);
        // The delay grows linearly with the attempt. At 1000 ms, attempt 1 waits 1 s and attempt 3
        // waits 3 s.
        scheduler.schedule(new RetryTask(this, request, tag, callback, firingBehavior, attempt),
                retryDelayMillis * attempt, TimeUnit.MILLISECONDS);
    }
}
