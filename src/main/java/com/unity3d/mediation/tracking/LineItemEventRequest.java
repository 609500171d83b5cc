/*
 * EventRequest fixed to the line item event builder; every invoke rebuilds that message and posts
 * it to the given URL.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;

/**
 * Posts one line item tracking event.
 */
public final class LineItemEventRequest extends EventRequest {
    public LineItemEventRequest(TrackingEventReporter reporter, TrackingEvents$LineItemEvent.Builder builder, String url) {
        super(reporter, builder, url);
    }
}
