// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$InitializationEvent extends com.google.protobuf.a {
    public String id;
    public long timestamp;
    public String sessionId;
    public String appId;
    public Platform platform;
    public String sdkVersion;
    public String installationId;
    public InitializationAction action;

    public void setId(String value) { this.id = value; }
    public void setTimestamp(long value) { this.timestamp = value; }
    public void setSessionId(String value) { this.sessionId = value; }
    public void setAppId(String value) { this.appId = value; }
    public void setPlatform(Platform value) { this.platform = value; }
    public void setSdkVersion(String value) { this.sdkVersion = value; }
    public void setInstallationId(String value) { this.installationId = value; }
    public void setAction(InitializationAction value) { this.action = value; }

    @Override protected Object[] fields() {
        return new Object[] {id, timestamp, sessionId, appId, platform, sdkVersion, installationId, action};
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder extends com.google.protobuf.a.Builder<TrackingEvents$InitializationEvent> {
        Builder() { super(new TrackingEvents$InitializationEvent()); }
    }
}
