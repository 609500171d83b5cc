/*
 * Converts a Throwable into a crash diagnostics event and uploads it through the RequestQueue.
 * report flattens the throwable into a message and a newline-separated stack trace. sendCrashEvent
 * then stores them as two string tags alongside device, game and session details and hands the
 * encoded protobuf to the diagnostics endpoint. Failures in either step are logged rather than
 * rethrown, and CrashSendCallback only logs the upload outcome.
 */
package com.unity3d.mediation.reporting;

import com.fyber.offerwall.m;
import com.google.android.gms.common.internal.service.MediationLog;
import com.google.android.gms.internal.ads.GameInfo;
import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.ServiceChannels;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.tracking.RequestQueue;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.Platform;

import java.util.UUID;

public final class CrashReporter implements com.unity3d.mediation.reporting.ThrowableReporter {
    public final ServiceChannels hostUrlManager;
    public final GameInfo gameInfoService;

    public final RequestQueue httpClient;
    public final MediationSession sessionManager;
    public final DeviceInfo deviceInfoService;
    public final EventType eventType;
    public final Platform platform;

    public CrashReporter(ServiceChannels hostUrlManager, GameInfo gameInfoService, RequestQueue httpClient, MediationSession sessionManager, DeviceInfo deviceInfoService) {
        this.hostUrlManager = hostUrlManager;
        this.gameInfoService = gameInfoService;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.deviceInfoService = deviceInfoService;
        this.platform = Platform.PLATFORM_ANDROID;
        this.eventType = EventType.EVENT_TYPE_EXECUTION_CRASH;
    }

    @Override
    public final void report(Throwable throwable) {
        m.g(throwable, "throwable");
        try {
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            StringBuilder stackTraceBuilder = new StringBuilder();
            // Each frame is followed by a newline, so the string ends with one: two frames give
            // "frameA\nframeB\n".
            for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
                stackTraceBuilder.append(stackTraceElement + "\n");
            }
            String stackTraceStr = stackTraceBuilder.toString();
            m.f(stackTraceStr, "stackTraceBuilder.toString()");
            // An empty message or stack trace is replaced by N/A, so a throwable with a null
            // message and no frames is sent with N/A in both tags.
            if (message.length() == 0) {
                message = "N/A";
            }
            if (stackTraceStr.length() == 0) {
                stackTraceStr = "N/A";
            }

            sendCrashEvent(message, stackTraceStr);
        } catch (Exception e) {
            MediationLog.error("Exception while sending Unity Mediation crash report: ", e);
        }
    }

    /**
     * Can also be called directly with any message and trace. Unlike report, it does not
     * substitute N/A for empty values, and exceptions from the service calls before the inner try
     * escape it.
     */
    public final void sendCrashEvent(String message, String stackTrace) {
        DiagnosticEvents$DiagnosticsEvent.Builder newDiagnosticsEventBuilder = DiagnosticEvents$DiagnosticsEvent.newBuilder();

        newDiagnosticsEventBuilder.setPlatform(this.platform);
        newDiagnosticsEventBuilder.setSdkVersion(this.deviceInfoService.getSdkVersion());
        newDiagnosticsEventBuilder.setDeviceType(this.deviceInfoService.getDeviceType().getValue());
        newDiagnosticsEventBuilder.setOsVersion(this.deviceInfoService.getOsVersion());
        String gameId = this.gameInfoService.gameId.get();
        if (gameId == null) {
            gameId = "00000000-0000-0000-0000-000000000000";
        }
        newDiagnosticsEventBuilder.setGameId(gameId);
        newDiagnosticsEventBuilder.setEventType(this.eventType);
        newDiagnosticsEventBuilder.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        newDiagnosticsEventBuilder.setInstallationId("00000000-0000-0000-0000-000000000000");
        newDiagnosticsEventBuilder.setEventId(UUID.randomUUID().toString());
        newDiagnosticsEventBuilder.setSessionId((String) this.sessionManager.sessionId);
        // copyOnWrite precedes each direct write to instance, so a message already produced by
        // build() is never changed by these tag writes.
        newDiagnosticsEventBuilder.copyOnWrite();
        newDiagnosticsEventBuilder.instance.getMutableStringTagsMap().put("THROWABLE_MSG", message);
        newDiagnosticsEventBuilder.copyOnWrite();
        newDiagnosticsEventBuilder.instance.getMutableStringTagsMap().put("THROWABLE_STACK_TRACE", stackTrace);
        String gameVersion = this.gameInfoService.getGameVersion();
        if (gameVersion != null) {
            newDiagnosticsEventBuilder.setGameVersion(gameVersion);
        }
        try {
            com.google.protobuf.a event = newDiagnosticsEventBuilder.build();
            byte[] byteArray = event.toByteArray();
            // A missing diagnostics host is replaced by an empty string, and a hostUrlManager that
            // is not a ServiceUrls makes the cast throw, which the catch logs.
            String host = ((ServiceUrls) hostUrlManager).endpoints.get(ServiceChannels.Channel.DIAGNOSTICS);
            String url = m.r(host == null ? "" : host, "/api/v2/diagnostic");
            CrashSendCallback crashSendCallback = new CrashSendCallback();
            httpClient.sendAsync(byteArray, url, crashSendCallback);
        } catch (Exception e) {
            MediationLog.error("Exception while sending Unity Mediation crash report: ", e);
        }
    }
}
