// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum InitializationAction {
    INITIALIZATION_ACTION_UNKNOWN, INITIALIZATION_ACTION_INITIALIZE_CALLED, INITIALIZATION_ACTION_INITIALIZE_SUCCESS, INITIALIZATION_ACTION_INITIALIZE_FAILED
}
