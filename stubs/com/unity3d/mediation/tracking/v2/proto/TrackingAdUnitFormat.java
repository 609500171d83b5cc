// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum TrackingAdUnitFormat {
    AD_UNIT_FORMAT_UNKNOWN, AD_UNIT_FORMAT_REWARDED, AD_UNIT_FORMAT_INTERSTITIAL, AD_UNIT_FORMAT_BANNER
}
