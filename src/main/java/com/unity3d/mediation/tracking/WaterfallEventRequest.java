/*
 * EventRequest fixed to the waterfall event builder; the URL and reporter pass through unchanged
 * to the shared sending code.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;

/**
 * Posts one waterfall tracking event.
 */
public final class WaterfallEventRequest extends EventRequest {
    public WaterfallEventRequest(TrackingEventReporter reporter, TrackingEvents$WaterfallEvent.Builder builder, String url) {
        super(reporter, builder, url);
    }
}
