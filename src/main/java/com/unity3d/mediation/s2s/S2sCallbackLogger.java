package com.unity3d.mediation.s2s;

import com.google.android.gms.common.internal.service.b;
import com.unity3d.mediation.tracking.RequestQueue;

import okhttp3.Response;

/**
 * Logs the outcome and closes the response. The response status is not inspected, so any
 * response counts as sent.
 */
public final class S2sCallbackLogger implements RequestQueue.ResponseCallback {
    @Override
    public final void onResponse(Response response) {
        b.d("Successfully sent s2s callback event");
        response.close();
    }

    @Override
    public final void onFailure(Exception e) {
        b.d("Failed to send an s2s callback event");
    }
}
