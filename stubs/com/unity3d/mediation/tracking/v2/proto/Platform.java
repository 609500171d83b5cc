// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum Platform {
    PLATFORM_UNKNOWN, PLATFORM_ANDROID, PLATFORM_IOS
}
