/*
 * Runs SDK work on a fixed pool of four threads, whose idle threads end after 60 seconds. After
 * each task it passes any failure to the reporter, whether the failure escaped run or was held
 * inside a submitted Future.
 */
package com.unity3d.mediation.executorservice;

import com.unity3d.mediation.reporting.ThrowableReporter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's worker pool on "unity-mediation-thread-N" threads; a task's throwable is reported.
 */
public final class ReportingExecutorService extends ThreadPoolExecutor {
    public final ThrowableReporter reporter;

    public ReportingExecutorService(ThrowableReporter reporter) {
        super(4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new MediationThreadFactory());
        // Without this, the four core threads would never time out, and an idle pool would keep
        // them alive.
        allowCoreThreadTimeOut(true);
        this.reporter = reporter;
    }

    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        // Tasks from submit keep their failure inside the Future instead of throwing, so throwable
        // arrives as null. Calling get on the finished Future unwraps the failure from
        // ExecutionException.
        if (throwable == null && runnable instanceof Future<?> && ((Future<?>) runnable).isDone()) {
            try {
                ((Future<?>) runnable).get();
            } catch (CancellationException e) {
                // A cancelled task is not an error.
            } catch (ExecutionException e) {
                throwable = e.getCause();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which is cleared when get throws
                // InterruptedException.
                Thread.currentThread().interrupt();
            }
        }
        if (throwable != null) {
            reporter.report(throwable);
        }
    }
}
