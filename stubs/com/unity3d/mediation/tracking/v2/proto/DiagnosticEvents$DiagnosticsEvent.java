// Stand-in for the protoc-generated diagnostics event message (hand-written: callers use builder
// setters, the builder instance and the mutable tag map directly).
package com.unity3d.mediation.tracking.v2.proto;

import java.util.HashMap;
import java.util.Map;

public final class DiagnosticEvents$DiagnosticsEvent extends com.google.protobuf.a {
    /**
     * Fields are public and can be written directly, unlike generated lite messages, which keep
     * them private.
     */
    public EventType eventType;
    public long timestamp;
    public String eventId;
    public String sessionId;
    public String gameId;
    public String installationId;
    public Platform platform;
    public String sdkVersion;
    public String osVersion;
    public int deviceType;
    public String gameVersion;
    public HashMap<String, String> stringTags = new HashMap<>();

    public Map<String, String> getMutableStringTagsMap() {
        return stringTags;
    }

    @Override
    protected void copyMaps() {
        stringTags = copyOf(stringTags);
    }

    @Override
    protected Object[] fields() {
        return new Object[] {eventType, timestamp, eventId, sessionId, gameId, installationId, platform,
                sdkVersion, osVersion, deviceType, gameVersion, stringTags};
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends com.google.protobuf.a.Builder<DiagnosticEvents$DiagnosticsEvent> {
        Builder() {
            super(new DiagnosticEvents$DiagnosticsEvent());
        }

        /**
         * There is no null check here, whereas generated setters throw NullPointerException for a
         * null string or enum.
         */
        public Builder setEventType(EventType value) { copyOnWrite(); instance.eventType = value; return this; }
        public Builder setTimestamp(long value) { copyOnWrite(); instance.timestamp = value; return this; }
        public Builder setEventId(String value) { copyOnWrite(); instance.eventId = value; return this; }
        public Builder setSessionId(String value) { copyOnWrite(); instance.sessionId = value; return this; }
        public Builder setGameId(String value) { copyOnWrite(); instance.gameId = value; return this; }
        public Builder setInstallationId(String value) { copyOnWrite(); instance.installationId = value; return this; }
        public Builder setPlatform(Platform value) { copyOnWrite(); instance.platform = value; return this; }
        public Builder setSdkVersion(String value) { copyOnWrite(); instance.sdkVersion = value; return this; }
        public Builder setOsVersion(String value) { copyOnWrite(); instance.osVersion = value; return this; }
        public Builder setDeviceType(int value) { copyOnWrite(); instance.deviceType = value; return this; }
        public Builder setGameVersion(String value) { copyOnWrite(); instance.gameVersion = value; return this; }
    }
}
