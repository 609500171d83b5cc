/*
 * Passes on the first token result, success or failure, and then cancels the timeout Timer. The
 * AtomicBoolean is shared with the TimeoutTask of the same fetch, so at most one of them reaches
 * the callback.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards only the first token result to the wrapped callback and cancels the timeout timer.
 */
public final class CompletionCallback implements TokenCallback {
    public final TokenCallback callback;
    public final AtomicBoolean completed;
    public final Timer timer;

    public CompletionCallback(
            AtomicBoolean completed,
            TokenCallback callback,
            Timer timer) {
        this.completed = completed;
        this.callback = callback;
        this.timer = timer;
    }

    @Override public final void onTokenReceived(String token) {
        // compareAndSet lets only the first of success, failure or timeout through; later calls
        // are dropped.
        if (completed.compareAndSet(false, true)) {
            callback.onTokenReceived(token);
            timer.cancel();
        }
    }

    @Override public final void onTokenFailed(AdapterErrorCode error, String message) {
        if (completed.compareAndSet(false, true)) {
            callback.onTokenFailed(error, message);
            timer.cancel();
        }
    }

}
