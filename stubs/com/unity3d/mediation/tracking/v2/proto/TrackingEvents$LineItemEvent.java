// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$LineItemEvent extends TrackingEvent.OfWaterfall {
    LineItemAction action;
    String lineItemId;
    String adNetworkId;
    UsageType usageType;

    public void setAction(LineItemAction value) { this.action = value; }
    public void setLineItemId(String value) { this.lineItemId = value; }
    public void setAdNetworkId(String value) { this.adNetworkId = value; }
    public void setUsageType(UsageType value) { this.usageType = value; }

    @Override protected Object[] fields() {
        return waterfallFieldsWith(action, lineItemId, adNetworkId, usageType);
    }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Declares no setters, unlike generated builders, which have one per field.
     */
    public static final class Builder extends com.google.protobuf.a.Builder<TrackingEvents$LineItemEvent> {
        Builder() { super(new TrackingEvents$LineItemEvent()); }
    }
}
