/*
 * Handles responses to ANR event uploads: failures log the exception message at debug level, and
 * successful responses are logged and then closed so the OkHttp response and its connection are
 * released.
 */
package com.unity3d.mediation.reporting;

import com.fyber.offerwall.m;
import com.unity3d.mediation.tracking.RequestQueue;

import okhttp3.Response;

public final class AnrSendCallback implements RequestQueue.ResponseCallback {
    public AnrSendCallback() {
    }

    @Override
    public final void onFailure(Exception exception) {
        com.google.android.gms.common.internal.service.MediationLog.debug(m.r("Exception while sending ANR event: ", exception.getMessage()));
    }

    @Override
    public final void onResponse(Response response) {
        com.google.android.gms.common.internal.service.MediationLog.debug("Unity Mediation ANR event sent.");
        response.close();
    }
}
