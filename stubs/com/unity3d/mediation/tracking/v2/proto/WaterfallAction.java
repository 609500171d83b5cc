// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum WaterfallAction {
    WATERFALL_ACTION_UNKNOWN, WATERFALL_ACTION_AD_REQUESTED, WATERFALL_ACTION_AD_REQUEST_FAILED
}
