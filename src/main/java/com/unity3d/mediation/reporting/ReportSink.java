package com.unity3d.mediation.reporting;

import com.unity3d.mediation.tracking.v2.proto.EventType;

import org.json.JSONException;

import java.util.Map;

/**
 * Builds an ANR thread dump and sends ANR events.
 */
public interface ReportSink {
    /**
     * Building the trace can throw JSONException, which the caller must handle before sending
     * anything.
     */
    String buildAnrTrace() throws JSONException;

    void sendAnrEvent(EventType eventType, Map<String, String> tags);
}
