// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$AdUnitEvent extends TrackingEvent {
    String adUnitId;
    AdUnitAction action;
    String loadCallId;

    public void setAdUnitId(String value) { this.adUnitId = value; }
    public void setAction(AdUnitAction value) { this.action = value; }
    public void setLoadCallId(String value) { this.loadCallId = value; }

    @Override protected Object[] fields() {
        return fieldsWith(adUnitId, action, loadCallId);
    }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Unlike protoc builders, this Builder has no setters.
     */
    public static final class Builder extends com.google.protobuf.a.Builder<TrackingEvents$AdUnitEvent> {
        Builder() { super(new TrackingEvents$AdUnitEvent()); }
    }
}
