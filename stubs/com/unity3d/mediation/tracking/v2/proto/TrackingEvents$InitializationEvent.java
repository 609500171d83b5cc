// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$InitializationEvent extends TrackingEvent {
    InitializationAction action;

    public void setAction(InitializationAction value) { this.action = value; }

    @Override protected Object[] fields() {
        return fieldsWith(action);
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder extends com.google.protobuf.a.Builder<TrackingEvents$InitializationEvent> {
        Builder() { super(new TrackingEvents$InitializationEvent()); }
    }
}
