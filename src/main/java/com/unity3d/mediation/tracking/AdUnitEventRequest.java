/*
 * EventRequest fixed to the ad unit event builder; building, sending and repeat sends all come
 * from EventRequest.invoke.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;

/**
 * Posts one ad unit tracking event.
 */
public final class AdUnitEventRequest extends EventRequest {
    public AdUnitEventRequest(TrackingEventReporter reporter, TrackingEvents$AdUnitEvent.Builder builder, String url) {
        super(reporter, builder, url);
    }
}
