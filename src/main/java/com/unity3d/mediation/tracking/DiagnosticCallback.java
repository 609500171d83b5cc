/*
 * Logs the outcome of sending a diagnostics event: any response, whatever its status, is logged as
 * sent and then closed, while a failure is logged without the exception's details.
 */
package com.unity3d.mediation.tracking;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DiagnosticsEvent;

import okhttp3.Response;

public final class DiagnosticCallback implements RequestQueue.ResponseCallback {

    public final DiagnosticEvents$DiagnosticsEvent diagnosticEvent;

    public DiagnosticCallback(DiagnosticEvents$DiagnosticsEvent diagnosticEvent) {
        this.diagnosticEvent = diagnosticEvent;
    }

    @Override
    public final void onResponse(Response response) {
        MediationLog.debug("Diagnostic Event: " + diagnosticEvent.toString());
        response.close();
    }

    @Override
    public final void onFailure(Exception e) {
        MediationLog.debug("Failed to send Diagnostic Event: " + diagnosticEvent.toString());
    }
}
