/*
 * Holds a message builder, a URL and the reporter whose event queue sends it, as a Kotlin
 * Function1 over the response callback so one request can be invoked repeatedly.
 */
package com.unity3d.mediation.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One tracking request the retry manager can repeat: each call posts the built message again.
 */
public abstract class EventRequest implements Function1<RequestQueue.ResponseCallback, Unit> {
    public final TrackingEventReporter reporter;
    public final com.google.protobuf.a.Builder<?> builder;
    public final String url;

    protected EventRequest(TrackingEventReporter reporter, com.google.protobuf.a.Builder<?> builder, String url) {
        this.reporter = reporter;
        this.builder = builder;
        this.url = url;
    }

    @Override
    public final Unit invoke(RequestQueue.ResponseCallback callback) {
        // Builds from the kept builder on each call, so edits made to the builder between calls
        // appear in the next send.
        reporter.eventQueue.sendAsync(builder.build().toByteArray(), url, callback);
        return Unit.INSTANCE;
    }
}
