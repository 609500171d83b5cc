// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum EventType {
    EVENT_TYPE_UNKNOWN, EVENT_TYPE_ANR_DETECTED, EVENT_TYPE_ANR_REPORT_SENT, EVENT_TYPE_EXECUTION_CRASH, EVENT_TYPE_SDK_DIAGNOSTIC
}
