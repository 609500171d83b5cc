/*
 * Runs on the fetch's Timer thread once timeoutMillis have elapsed and reports
 * AD_NETWORK_TIMED_OUT, unless a token result has already set the shared flag.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports a token timeout to the callback unless a result has already been delivered.
 */
public final class TimeoutTask extends TimerTask {
    public final TokenCallback callback;
    public final AtomicBoolean completed;
    public final long timeoutMillis;

    public TimeoutTask(
            AtomicBoolean completed,
            TokenCallback callback,
            long timeoutMillis) {
        this.completed = completed;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override public final void run() {
        // If the flag was already set, a result was delivered and nothing happens; for example,
        // with timeoutMillis 3000 the message reads "Failed to retrieve token in 3000 ms."
        if (completed.compareAndSet(false, true)) {
            callback.onTokenFailed(
                    AdapterErrorCode.AD_NETWORK_TIMED_OUT,
                    "Failed to retrieve token in " + timeoutMillis + " ms.");
        }
    }
}
