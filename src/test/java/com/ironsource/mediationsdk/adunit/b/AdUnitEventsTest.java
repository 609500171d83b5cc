/*
 * Checks event reporting through d for each ad unit and source: an event that has an id is
 * recorded once in the sink list of its own unit, with that id, a timestamp and params merged from
 * the provider and the call, while an event without an id for that unit and source adds nothing.
 * The sink lists are reached through a.d.d() and a.h.d() rather than created by the test, so both
 * are cleared before each test to keep one test's records out of the next.
 */
package com.ironsource.mediationsdk.adunit.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** The IronSource ad-unit event reporter: event -> id for the unit and source, merged params, sink. */
public class AdUnitEventsTest {
    private final List<com.ironsource.mediationsdk.a.c> interstitialSink = com.ironsource.mediationsdk.a.d.d().a;
    private final List<com.ironsource.mediationsdk.a.c> rewardedSink = com.ironsource.mediationsdk.a.h.d().a;

    /**
     * Params the provider adds to every event; the call's own "placement" wins over the
     * provider's, as the first test expects "home", while "sdk" passes through as "7.1".
     */
    private final c provider = event -> {
        Map<String, Object> params = new HashMap<>();
        params.put("placement", "provider");
        params.put("sdk", "7.1");
        return params;
    };

    @Before
    public void clearSinks() {
        interstitialSink.clear();
        rewardedSink.clear();
    }

    @Test
    public void interstitialEventIsSentWithItsIdMergedParamsAndTime() throws Exception {
        d events = new d(IronSource.AD_UNIT.INTERSTITIAL, d.b.PROVIDER, provider);
        long before = System.currentTimeMillis();
        events.displayEvents.adOpened("home");
        assertEquals(1, interstitialSink.size());
        com.ironsource.mediationsdk.a.c sent = interstitialSink.get(0);
        assertEquals(2005, sent.a);
        // No time is passed to adOpened, so the record's time must fall between the clock read
        // before the call and the clock read in this assertion.
        assertTrue(sent.b >= before && sent.b <= System.currentTimeMillis());
        JSONObject params = sent.c;
        assertEquals("home", params.getString("placement"));
        assertEquals("7.1", params.getString("sdk"));
        assertTrue(rewardedSink.isEmpty());
    }

    @Test
    public void rewardedEventKeepsTheGivenTimestampAndGoesToTheRewardedSink() throws Exception {
        d events = new d(IronSource.AD_UNIT.REWARDED_VIDEO, d.b.PROVIDER, provider);
        // Here the caller passes 1234 as the time, and the record must keep it rather than read
        // the clock; with these arguments the params must hold rewardAmount 5 and neither
        // "duration" nor "dynamicUserId".
        events.displayEvents.adRewarded("home", "coins", 5, 1234L, "t1", 0, Collections.emptyMap(), "");
        com.ironsource.mediationsdk.a.c sent = rewardedSink.get(0);
        assertEquals(1010, sent.a);
        assertEquals(1234L, sent.b);
        assertEquals(5, sent.c.getInt("rewardAmount"));
        assertFalse(sent.c.has("duration"));
        assertFalse(sent.c.has("dynamicUserId"));
    }

    @Test
    public void eventsWithoutAnIdAreNotSent() {
        d mediation = new d(IronSource.AD_UNIT.INTERSTITIAL, d.b.MEDIATION, provider);
        mediation.displayEvents.adOpened("home");
        mediation.displayEvents.adRewarded("home", "coins", 5, 1L, "t1", 0, Collections.emptyMap(), "");
        // Mediation-source display events and an offerwall auction event are expected to have no
        // id, so neither sink may grow; the same mediation object's auction event does have one
        // and lands in the interstitial sink as 2301.
        new d(IronSource.AD_UNIT.OFFERWALL, d.b.MEDIATION, provider).auctionEvents.auctionSuccess(120L);
        assertTrue(interstitialSink.isEmpty());
        assertTrue(rewardedSink.isEmpty());
        mediation.auctionEvents.auctionSuccess(120L);
        assertEquals(2301, interstitialSink.get(0).a);
    }
}
