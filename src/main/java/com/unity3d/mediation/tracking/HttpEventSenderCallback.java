/*
 * Adapts OkHttp's Callback to RequestQueue.ResponseCallback, passing the exception or response on
 * unchanged and dropping the Call.
 */
package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Passes an OkHttp call's outcome to a {@link RequestQueue.ResponseCallback}.
 */
public final class HttpEventSenderCallback implements Callback {
    public final RequestQueue.ResponseCallback callback;

    public HttpEventSenderCallback(RequestQueue.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
    }

    /**
     * OkHttp calls this for any HTTP response, error statuses included, so the wrapped callback
     * must tell success from failure.
     */
    @Override
    public void onResponse(Call call, Response response) {
        callback.onResponse(response);
    }
}
