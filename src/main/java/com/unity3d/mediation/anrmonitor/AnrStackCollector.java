package com.unity3d.mediation.anrmonitor;

import com.unity3d.mediation.reporting.ReportSink;

import org.json.JSONException;

/**
 * Collects the thread dump sent with an ANR report.
 */
public interface AnrStackCollector {
    /**
     * May throw JSONException while building the dump; AnrMonitor.check catches it and logs it.
     */
    String collect(ReportSink sink) throws JSONException;

    /**
     * Uses the sink's own thread dump.
     */
    final class Default implements AnrStackCollector {
        @Override
        public String collect(ReportSink sink) throws JSONException {
            return sink.buildAnrTrace();
        }
    }
}
