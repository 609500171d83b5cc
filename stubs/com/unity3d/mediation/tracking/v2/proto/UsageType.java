// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum UsageType {
    USAGE_TYPE_UNKNOWN, USAGE_TYPE_TRADITIONAL, USAGE_TYPE_HEADER_BIDDER
}
