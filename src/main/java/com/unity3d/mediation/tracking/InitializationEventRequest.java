/*
 * EventRequest fixed to the initialization event builder, so only that message kind goes out; each
 * send rebuilds it in EventRequest.invoke.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;

/**
 * Posts one initialization tracking event.
 */
public final class InitializationEventRequest extends EventRequest {
    public InitializationEventRequest(TrackingEventReporter reporter, TrackingEvents$InitializationEvent.Builder builder, String url) {
        super(reporter, builder, url);
    }
}
