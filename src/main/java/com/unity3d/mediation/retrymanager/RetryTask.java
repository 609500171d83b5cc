/*
 * Runs one attempt of a retried request by invoking the stored request function with a new
 * RetryCallback. That callback carries the same manager, tag, caller callback, firing behavior and
 * attempt number, so it can ask for the next attempt. The fields are final, so each attempt number
 * needs its own task.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.RequestQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryTask implements Runnable {

    public final RetryManager retryManager;
    public final Function1<RequestQueue.ResponseCallback, Unit> request;
    public final String tag;
    public final RequestQueue.ResponseCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryTask(RetryManager retryManager,
              Function1<RequestQueue.ResponseCallback, Unit> request,
              String tag,
              RequestQueue.ResponseCallback callback, int firingBehavior, int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        request.invoke(new RetryCallback(retryManager, request, tag, callback, firingBehavior, attempt));
    }
}
