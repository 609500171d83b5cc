/*
 * Turns display-flow callbacks (show, open, click, start, end, visibility, close, reward, capping
 * and show chance) into events with small parameter maps. Every method but adRewarded builds its
 * map and hands it, with an event constant, to the a(event, map) inherited from f. adRewarded
 * instead makes a three-argument b call that carries its own timestamp. The d given to the
 * constructor is passed up to f, and d builds one of these for itself in its own constructor.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** This class includes the display flow events */
public final class a extends f {
    public a(d adUnitEvents) {
        super(adUnitEvents);
    }

    public final void sessionCapped() {
        a(b.SESSION_CAPPED, null);
    }

    public final void showAdSuccess(String placement) {
        a(b.SHOW_AD_SUCCESS, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void adOpened(String placement) {
        a(b.AD_OPENED, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void adClicked(String placement) {
        a(b.AD_CLICKED, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void adStarted(String placement) {
        a(b.AD_STARTED, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void adEnded(String placement) {
        a(b.AD_ENDED, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void adVisible(String placement) {
        a(b.AD_VISIBLE, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void placementCapped(String placement) {
        a(b.PLACEMENT_CAPPED, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    public final void showAd(String placement) {
        a(b.SHOW_AD, ai.calnovex.sdk.data.model.b.mapOf("placement", placement));
    }

    /**
     * errorCode and reason are always added, and reason goes in even when null or empty. ext1 goes
     * in only when TextUtils.isEmpty is false, so null and "" both leave the key out; for example
     * ("main", 509, "no ad", "") gives three keys.
     */
    public final void showAdFailed(String placement, int errorCode, String reason, String ext1) {
        Map map = ai.calnovex.sdk.data.model.b.mapOf("placement", placement);
        map.put("errorCode", errorCode);
        map.put("reason", reason);
        if (!TextUtils.isEmpty(ext1)) {
            map.put("ext1", ext1);
        }
        a(b.SHOW_AD_FAILED, map);
    }

    /**
     * Same ext1 rule as showAdFailed: with ext1 null or empty, only the placement key is sent.
     */
    public final void adClosed(String placement, String ext1) {
        Map map = ai.calnovex.sdk.data.model.b.mapOf("placement", placement);
        if (!TextUtils.isEmpty(ext1)) {
            map.put("ext1", ext1);
        }
        a(b.AD_CLOSED, map);
    }

    /**
     * Unlike the other methods, this one reports through the three-argument b call with the
     * caller's timestamp rather than through the inherited a(event, map).
     */
    public final void adRewarded(String placement, String rewardName, int rewardAmount, long timestamp, String transId, long duration, Map<String, Object> extraParams, String dynamicUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("rewardName", rewardName);
        params.put("rewardAmount", Integer.valueOf(rewardAmount));
        params.put("transId", transId);
        // A duration of exactly 0 leaves the key out, so 0 and "not given" look the same
        // downstream.
        if (duration != 0) {
            params.put("duration", Long.valueOf(duration));
        }
        // Extra params are copied after the fixed keys, so an extra named "placement" or
        // "rewardName" replaces the value set above. HashMap.putAll throws on a null map, so
        // extraParams must not be null.
        params.putAll(extraParams);
        // Added after the extras, so a non-empty dynamicUserId also replaces any extra with that
        // key.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            params.put("dynamicUserId", dynamicUserId);
        }
        a.b(b.AD_REWARDED, params, timestamp);
    }

    public final void showAdChance(boolean status) {
        HashMap hashMap = new HashMap();
        // The flag is sent as the string "true" or "false", not as a boolean.
        hashMap.put("status", status ? "true" : "false");
        a(b.SHOW_AD_CHANCE, hashMap);
    }
}
