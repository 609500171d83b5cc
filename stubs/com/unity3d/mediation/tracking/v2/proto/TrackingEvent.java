// Shared part of the protoc-generated tracking v2 event message stand-ins (TrackingEvents$*): the
// fields every event starts with (field numbers 1-7); each event lists its own after them.
package com.unity3d.mediation.tracking.v2.proto;

import java.util.Arrays;

abstract class TrackingEvent extends com.google.protobuf.a {
    String id;
    long timestamp;
    String sessionId;
    String appId;
    Platform platform;
    String sdkVersion;
    String installationId;

    /**
     * These setters are public on the message itself and accept null, whereas generated lite
     * messages keep setters private behind their builders and reject null.
     */
    public void setId(String value) { this.id = value; }
    public void setTimestamp(long value) { this.timestamp = value; }
    public void setSessionId(String value) { this.sessionId = value; }
    public void setAppId(String value) { this.appId = value; }
    public void setPlatform(Platform value) { this.platform = value; }
    public void setSdkVersion(String value) { this.sdkVersion = value; }
    public void setInstallationId(String value) { this.installationId = value; }

    /** The common fields followed by the event's own. */
    final Object[] fieldsWith(Object... own) {
        Object[] all = Arrays.copyOf(new Object[] {id, timestamp, sessionId, appId, platform, sdkVersion, installationId}, 7 + own.length);
        System.arraycopy(own, 0, all, 7, own.length);
        return all;
    }

    /** The fields a waterfall event and its line-item events share (8-14). */
    abstract static class OfWaterfall extends TrackingEvent {
        String adUnitId;
        String loadCallId;
        String configVersion;
        String configurationResponseInstanceId;
        String waterfallId;
        String abVariantId;
        int waterfallLoadCount;

        public void setAdUnitId(String value) { this.adUnitId = value; }
        public void setLoadCallId(String value) { this.loadCallId = value; }
        public void setConfigVersion(String value) { this.configVersion = value; }
        public void setConfigurationResponseInstanceId(String value) { this.configurationResponseInstanceId = value; }
        public void setWaterfallId(String value) { this.waterfallId = value; }
        public void setAbVariantId(String value) { this.abVariantId = value; }
        public void setWaterfallLoadCount(int value) { this.waterfallLoadCount = value; }

        final Object[] waterfallFieldsWith(Object... own) {
            Object[] shared = {adUnitId, loadCallId, configVersion, configurationResponseInstanceId, waterfallId, abVariantId, waterfallLoadCount};
            Object[] all = Arrays.copyOf(shared, shared.length + own.length);
            System.arraycopy(own, 0, all, shared.length, own.length);
            return fieldsWith(all);
        }
    }
}
