// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$LineItemEvent extends com.google.protobuf.a {
    public String id;
    public long timestamp;
    public String sessionId;
    public String appId;
    public Platform platform;
    public String sdkVersion;
    public String installationId;
    public String adUnitId;
    public String loadCallId;
    public String configVersion;
    public String configurationResponseInstanceId;
    public String waterfallId;
    public String abVariantId;
    public int waterfallLoadCount;
    public LineItemAction action;
    public String lineItemId;
    public String adNetworkId;
    public UsageType usageType;

    public void setId(String value) { this.id = value; }
    public void setTimestamp(long value) { this.timestamp = value; }
    public void setSessionId(String value) { this.sessionId = value; }
    public void setAppId(String value) { this.appId = value; }
    public void setPlatform(Platform value) { this.platform = value; }
    public void setSdkVersion(String value) { this.sdkVersion = value; }
    public void setInstallationId(String value) { this.installationId = value; }
    public void setAdUnitId(String value) { this.adUnitId = value; }
    public void setLoadCallId(String value) { this.loadCallId = value; }
    public void setConfigVersion(String value) { this.configVersion = value; }
    public void setConfigurationResponseInstanceId(String value) { this.configurationResponseInstanceId = value; }
    public void setWaterfallId(String value) { this.waterfallId = value; }
    public void setAbVariantId(String value) { this.abVariantId = value; }
    public void setWaterfallLoadCount(int value) { this.waterfallLoadCount = value; }
    public void setAction(LineItemAction value) { this.action = value; }
    public void setLineItemId(String value) { this.lineItemId = value; }
    public void setAdNetworkId(String value) { this.adNetworkId = value; }
    public void setUsageType(UsageType value) { this.usageType = value; }

    @Override protected Object[] fields() {
        return new Object[] {id, timestamp, sessionId, appId, platform, sdkVersion, installationId, adUnitId, loadCallId, configVersion, configurationResponseInstanceId, waterfallId, abVariantId, waterfallLoadCount, action, lineItemId, adNetworkId, usageType};
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder extends com.google.protobuf.a.Builder<TrackingEvents$LineItemEvent> {
        Builder() { super(new TrackingEvents$LineItemEvent()); }
    }
}
