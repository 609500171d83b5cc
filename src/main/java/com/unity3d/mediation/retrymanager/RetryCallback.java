/*
 * Handles the outcome of one attempt of a retried request. A non-successful HTTP status or a
 * transport failure makes it ask the RetryManager to retry with attempt + 1 and a reason string.
 * It then decides whether the caller's callback sees the outcome: with firingBehavior 1 it gets
 * every response and failure, otherwise only successful responses.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.RequestQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

public final class RetryCallback implements RequestQueue.ResponseCallback {

    public final RetryManager retryManager;
    public final Function1<RequestQueue.ResponseCallback, Unit> request;
    public final String tag;
    public final RequestQueue.ResponseCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryCallback(RetryManager retryManager,
                  Function1<RequestQueue.ResponseCallback, Unit> request, String tag,
                  RequestQueue.ResponseCallback callback,
                  int firingBehavior,
                  int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public final void onResponse(Response response) {
        if (!response.isSuccessful()) {
            // The reason is the status code plus the message when there is one: 503 with "Service
            // Unavailable" gives "503 - Service Unavailable", and an empty message gives just
            // "503".
            retryManager.retry(request, tag, callback, firingBehavior, attempt + 1,
                    response.code() + (response.message().isEmpty() ? "" : " - " + response.message()));
        }

        // Firing behaviour 1 hands every response to the callback, not only successful ones
        if (firingBehavior == 1 || response.isSuccessful()) {
            callback.onResponse(response);
        } else {
            // No callback takes this response, so it is closed here to release its connection and
            // body.
            response.close();
        }
    }

    @Override
    public final void onFailure(final Exception e) {
        // A null exception message is passed as an empty reason.
        retryManager.retry(request, tag, callback, firingBehavior, attempt + 1,
                e.getMessage() == null ? "" : e.getMessage());

        if (firingBehavior == 1) {
            callback.onFailure(e);
        }
    }
}
