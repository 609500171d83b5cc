package com.unity3d.mediation.s2s;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.tracking.RequestQueue;

import okhttp3.Response;

/**
 * Logs the outcome and closes the response. The response status is not inspected, so any
 * response counts as sent.
 */
public final class S2sCallbackLogger implements RequestQueue.ResponseCallback {
    @Override
    public final void onResponse(Response response) {
        MediationLog.debug("Successfully sent s2s callback event");
        response.close();
    }

    @Override
    public final void onFailure(Exception e) {
        MediationLog.debug("Failed to send an s2s callback event");
    }
}
