/*
 * Captures a JSON snapshot of the process's threads and sends diagnostic events, encoded as
 * protobuf bytes, to the diagnostics endpoint through the shared RequestQueue. buildAnrTrace and
 * sendAnrEvent are independent: neither calls the other, and they share only the injected
 * services. Device, game and session details are read from those services each time an event is
 * built. The upload outcome goes to AnrSendCallback, which only logs it.
 */
package com.unity3d.mediation.reporting;

import android.os.Looper;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnrReporter implements ReportSink {
    public final ServiceChannels hostUrlManager;
    public final GameInfo gameInfoService;
    public final RequestQueue httpClient;
    public final MediationSession sessionManager;
    public final DeviceInfo deviceInfoService;
    public final Platform platform = Platform.PLATFORM_ANDROID;
    public final EventType anrDetectedEventType = EventType.EVENT_TYPE_ANR_DETECTED;
    public final EventType anrReportSentEventType = EventType.EVENT_TYPE_ANR_REPORT_SENT;
    public final boolean enabled;

    /**
     * Every dependency except the enabled flag is passed with its name to m.g before any field is
     * assigned.
     */
    public AnrReporter(boolean enabled, ServiceChannels hostUrlManager, GameInfo gameInfoService, RequestQueue httpClient, MediationSession sessionManager, DeviceInfo deviceInfoService) {
        m.g(hostUrlManager, "hostUrlManager");
        m.g(gameInfoService, "gameInfoService");
        m.g(httpClient, "httpClient");
        m.g(sessionManager, "sessionManager");
        m.g(deviceInfoService, "deviceInfoService");
        this.enabled = enabled;
        this.hostUrlManager = hostUrlManager;
        this.gameInfoService = gameInfoService;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.deviceInfoService = deviceInfoService;
    }

    /**
     * Reports the main thread first with its full stack, then every entry of
     * Thread.getAllStackTraces(). Because that map holds all live threads, the main thread can
     * appear a second time, and there it keeps its frames only if its name matches the filter. A
     * JSONException from the put calls propagates to the caller.
     */
    public final String buildAnrTrace() throws JSONException {
        String threadNameFilter = "unity-mediation-thread";
        ArrayList<ThreadTrace> threadTraces = new ArrayList<>();
        Thread mainThread = Looper.getMainLooper().getThread();

        String mainName = mainThread.getName();
        m.f(mainName, "thread.name");
        int mainPriority = mainThread.getPriority();
        String mainState = mainThread.getState().name();
        boolean mainAlive = mainThread.isAlive();
        boolean mainDaemon = mainThread.isDaemon();
        boolean mainInterrupted = mainThread.isInterrupted();
        StackTraceElement[] mainStackTrace = mainThread.getStackTrace();
        m.f(mainStackTrace, "thread.stackTrace");
        ArrayList<String> mainTrace = new ArrayList<>(mainStackTrace.length);
        for (StackTraceElement stackTraceElement : mainStackTrace) {
            String line = stackTraceElement.toString();
            m.f(line, "it.toString()");
            mainTrace.add(line);
        }
        threadTraces.add(new ThreadTrace(mainName, mainPriority, mainState, mainAlive, mainDaemon, mainInterrupted, mainTrace));

        // Name, priority, state and flags are read from the live thread during the loop, while
        // frames come from the map snapshot, so the two can describe slightly different moments.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stackTrace = entry.getValue();
            String name = thread.getName();
            m.f(name, "thread.name");
            int priority = thread.getPriority();
            String state = thread.getState().name();
            boolean isAlive = thread.isAlive();
            boolean isDaemon = thread.isDaemon();
            boolean isInterrupted = thread.isInterrupted();
            String filteredName = thread.getName();
            m.f(filteredName, "thread.name");
            List trace;
            // Only the SDK's own threads report their stack trace
            if (kotlin.text.StringsKt.contains(filteredName, threadNameFilter, false)) {
                m.f(stackTrace, "stackTrace");
                ArrayList<String> lines = new ArrayList<>(stackTrace.length);
                for (StackTraceElement stackTraceElement : stackTrace) {
                    String line = stackTraceElement.toString();
                    m.f(line, "it.toString()");
                    lines.add(line);
                }
                trace = lines;
            } else {
                trace = kotlin.collections.CollectionsKt.emptyList();
            }

            threadTraces.add(new ThreadTrace(name, priority, state, isAlive, isDaemon, isInterrupted, trace));
        }

        // Output shape: {"threadList":[{"threadName", "priority", "state", "isAlive", "isDemon",
        // "interrupted", "trace":[frame strings]}, ...]}, in the same order as threadTraces.
        JSONObject traceJson = new JSONObject();
        JSONArray threadList = new JSONArray();
        for (int index = 0; index < threadTraces.size(); index++) {
            ThreadTrace threadTrace = threadTraces.get(index);
            JSONObject threadJson = new JSONObject();
            threadJson.put("threadName", threadTrace.threadName);
            threadJson.put("priority", threadTrace.priority);
            threadJson.put("state", threadTrace.state);
            threadJson.put("isAlive", threadTrace.alive);
            threadJson.put("isDemon", threadTrace.daemon);
            threadJson.put("interrupted", threadTrace.interrupted);
            JSONArray traceArray = new JSONArray();
            for (int lineIndex = 0; lineIndex < threadTrace.trace.size(); lineIndex++) {
                traceArray.put(threadTrace.trace.get(lineIndex));
            }
            threadJson.put("trace", traceArray);
            threadList.put(threadJson);
        }
        traceJson.put("threadList", threadList);
        String json = traceJson.toString();
        m.f(json, "ANRTrace(threadTraces).toJson().toString()");
        return json;
    }

    /**
     * Builds one diagnostics event of the given type and queues it for upload, and map entries
     * become string tags. Failures while building, encoding or handing off the message are logged
     * and swallowed. Exceptions thrown while reading the device, game or session services before
     * the try block reach the caller.
     */
    public final void sendAnrEvent(EventType eventType, Map<String, String> map) {
        DiagnosticEvents$DiagnosticsEvent.Builder newDiagnosticsEventBuilder = DiagnosticEvents$DiagnosticsEvent.newBuilder();
        newDiagnosticsEventBuilder.setPlatform(this.platform);
        newDiagnosticsEventBuilder.setSdkVersion(this.deviceInfoService.getSdkVersion());
        newDiagnosticsEventBuilder.setDeviceType(this.deviceInfoService.getDeviceType().getValue());
        newDiagnosticsEventBuilder.setOsVersion(this.deviceInfoService.getOsVersion());
        String gameId = this.gameInfoService.gameId.get();
        // An unset game ID is reported as N/A rather than left empty.
        newDiagnosticsEventBuilder.setGameId(gameId == null ? "N/A" : gameId);
        newDiagnosticsEventBuilder.setEventType(eventType);
        newDiagnosticsEventBuilder.setTimestamp(ai.calnovex.sdk.d.currentTimeMillis());
        newDiagnosticsEventBuilder.setInstallationId("00000000-0000-0000-0000-000000000000");
        newDiagnosticsEventBuilder.setEventId(UUID.randomUUID().toString());
        newDiagnosticsEventBuilder.setSessionId((String) this.sessionManager.sessionId);
        // A null or empty map leaves the tags untouched and triggers no copy.
        if (!(map == null || map.isEmpty())) {
            // copyOnWrite runs before instance is mutated directly, so a message already returned
            // by build() is not altered through a shared object.
            newDiagnosticsEventBuilder.copyOnWrite();
            newDiagnosticsEventBuilder.instance.getMutableStringTagsMap().putAll(map);
        }
        String gameVersion = this.gameInfoService.getGameVersion();
        // Game version is optional and is set only when present, so the builder never receives
        // null.
        if (gameVersion != null) {
            newDiagnosticsEventBuilder.setGameVersion(gameVersion);
        }
        try {
            com.google.protobuf.a event = newDiagnosticsEventBuilder.build();
            byte[] byteArray = event.toByteArray();
            // hostUrlManager must be a ServiceUrls at runtime, otherwise the cast throws and the
            // catch below logs it. A missing diagnostics host becomes an empty string before m.r
            // combines it with the path.
            String host = ((ServiceUrls) hostUrlManager).endpoints.get(ServiceChannels.Channel.DIAGNOSTICS);
            String url = m.r(host == null ? "" : host, "/api/v2/diagnostic");
            AnrSendCallback anrSendCallback = new AnrSendCallback();
            httpClient.sendAsync(byteArray, url, anrSendCallback);
        } catch (Exception e) {
            MediationLog.error("Exception while sending ANR event: ", e);
        }
    }
}
