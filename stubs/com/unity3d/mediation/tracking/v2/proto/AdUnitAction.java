// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum AdUnitAction {
    AD_UNIT_ACTION_UNKNOWN, AD_UNIT_ACTION_CONFIGURATION_REQUESTED, AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, AD_UNIT_ACTION_LOAD_CALLED, AD_UNIT_ACTION_SHOW_CALLED
}
