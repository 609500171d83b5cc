// Stand-in for a protoc-generated tracking v2 message type (hand-written: callers use the builder instance and setters directly).
package com.unity3d.mediation.tracking.v2.proto;

public enum LineItemAction {
    LINE_ITEM_ACTION_UNKNOWN, LINE_ITEM_ACTION_AD_REQUESTED, LINE_ITEM_ACTION_AD_REQUEST_FAILED, LINE_ITEM_ACTION_AD_RECEIVED, LINE_ITEM_ACTION_AD_SHOWN, LINE_ITEM_ACTION_IMPRESSION, LINE_ITEM_ACTION_CLICK, LINE_ITEM_ACTION_COMPLETE, LINE_ITEM_ACTION_REWARD_CALLBACK
}
