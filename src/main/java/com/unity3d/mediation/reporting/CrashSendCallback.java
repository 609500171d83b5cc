/*
 * Handles the upload outcome for crash reports: failures are logged at debug level without the
 * exception details, and each successful response is logged and closed so OkHttp can release it.
 */
package com.unity3d.mediation.reporting;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.tracking.RequestQueue;

import okhttp3.Response;

public final class CrashSendCallback implements RequestQueue.ResponseCallback {
    public CrashSendCallback() {
    }

    @Override
    public final void onFailure(Exception exception) {
        MediationLog.debug("Failed to send Unity mediation crash report");
    }

    @Override
    public final void onResponse(Response response) {
        MediationLog.debug("Unity Mediation crash report sent.");
        response.close();
    }
}
