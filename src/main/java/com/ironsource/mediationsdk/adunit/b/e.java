/*
 * Reports auction-flow events (request, waterfall request and result, success, failure and ad-unit
 * capping). Each method builds a small parameter map and hands it, with an event constant, to the
 * a(event, map) inherited from f.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import java.util.HashMap;

public final class e extends f {

    public e(d adUnitEvents) {
        super(adUnitEvents);
    }

    public final void auctionRequest() {
        // Sends no parameters; a null map is passed instead of an empty one.
        a(b.AUCTION_REQUEST, null);
    }

    /**
     * ext1 is passed as is, with no empty check, unlike the reason in auctionFailed.
     */
    public final void auctionResultWaterfall(String ext1) {
        a(b.AUCTION_RESULT_WATERFALL, ai.calnovex.sdk.data.model.b.mapOf("ext1", ext1));
    }

    public final void adUnitCapped(String auctionId) {
        a(b.AD_UNIT_CAPPED, ai.calnovex.sdk.data.model.b.mapOf("auctionId", auctionId));
    }

    public final void auctionRequestWaterfall(String ext1) {
        a(b.AUCTION_REQUEST_WATERFALL, ai.calnovex.sdk.data.model.b.mapOf("ext1", ext1));
    }

    public final void auctionSuccess(long duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("duration", Long.valueOf(duration));
        a(b.AUCTION_SUCCESS, hashMap);
    }

    /**
     * duration and errorCode are always sent. reason is left out when null or empty; for example
     * (120, 1005, "") yields only the two numeric keys.
     */
    public final void auctionFailed(long duration, int errorCode, String reason) {
        HashMap hashMap = new HashMap();
        hashMap.put("duration", Long.valueOf(duration));
        hashMap.put("errorCode", Integer.valueOf(errorCode));
        if (!TextUtils.isEmpty(reason)) {
            hashMap.put("reason", reason);
        }
        a(b.AUCTION_FAILED, hashMap);
    }
}
