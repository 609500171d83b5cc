/*
 * Keeps one table per ad unit that maps each event constant to a pair of numeric ids, one for
 * mediation and one for provider reporting, and turns an event plus a parameter map into a JSON
 * record for an events manager. The constructor stores the ad unit, source and params provider,
 * picks the sink, fills the interstitial table j and the rewarded video table k, and then creates
 * five helpers, each given this object. Helpers call b(), which picks the table by ad unit and the
 * id by source, merges provider and caller params, and sends the record unless the id is -1.
 * release() drops the provider and the helpers but keeps the tables, the sink and the ad unit.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Inside d, the bare names a and b refer to the nested class and enum below. That is why the
 * display helper and the event type are written with their full package names.
 */
public final class d {
    /**
     * Fully qualified because the nested class a below would otherwise shadow the sibling
     * display-events type.
     */
    public com.ironsource.mediationsdk.adunit.b.a displayEvents;
    public e auctionEvents;
    public h b_4;
    public i e;
    public g a;
    /**
     * Read on every b() call: MEDIATION selects mediationId, and any other value selects
     * providerId.
     */
    public b eventSource;
    /**
     * Only INTERSTITIAL and REWARDED_VIDEO have a table that b() reads; any other unit produces no
     * records.
     */
    public IronSource.AD_UNIT adUnit;
    // interstitial event codes, keyed by event
    public HashMap j;
    // rewarded video event codes, keyed by event
    public HashMap k;
    /**
     * Asked in b() for base params per event; set to null by release().
     */
    public c paramsProvider;
    /**
     * Fixed in the constructor from adUnit; b() passes every record it builds to this object.
     */
    public com.ironsource.mediationsdk.a.b eventsManager;

    /**
     * The three arguments are stored before anything else, because the sink choice below reads
     * adUnit and the helpers built at the end receive this object.
     */
    public d(IronSource.AD_UNIT adUnit, b eventSource, c paramsProvider) {
        this.adUnit = adUnit;
        this.eventSource = eventSource;
        this.paramsProvider = paramsProvider;
        // Rewarded video and offerwall events go to one sink, and every other ad unit goes to the
        // other. The choice is made once here, so changing adUnit later does not move events to the
        // other sink.
        this.eventsManager = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? com.ironsource.mediationsdk.a.h.d() : com.ironsource.mediationsdk.a.d.d();
        // Each call below passes this object, two codes, the table and an event. The last line of
        // the block stores a pair directly as a(mediationCode, providerCode). An event that never
        // appears here gets -1 in b() when the unit is interstitial, so nothing is sent for it.
        this.j = new HashMap();
        android.support.v4.media.session.b.c(this, 82312, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED);
        android.support.v4.media.session.b.c(this, 82313, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED);
        android.support.v4.media.session.b.c(this, -1, 2401, this.j, com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED);
        android.support.v4.media.session.b.c(this, 2400, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED);
        android.support.v4.media.session.b.c(this, 2000, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST);
        android.support.v4.media.session.b.c(this, 2301, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS);
        android.support.v4.media.session.b.c(this, 2300, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED);
        android.support.v4.media.session.b.c(this, 2310, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL);
        android.support.v4.media.session.b.c(this, 2311, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL);
        // Both codes are -1, so b() finds the key but ends with -1 for either source and sends
        // nothing for init success or failure.
        android.support.v4.media.session.b.c(this, -1, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS);
        android.support.v4.media.session.b.c(this, -1, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED);
        android.support.v4.media.session.b.c(this, -1, 2202, this.j, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS);
        android.support.v4.media.session.b.c(this, -1, 2005, this.j, com.ironsource.mediationsdk.adunit.b.b.AD_OPENED);
        android.support.v4.media.session.b.c(this, -1, 2204, this.j, com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED);
        android.support.v4.media.session.b.c(this, -1, 2006, this.j, com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED);
        android.support.v4.media.session.b.c(this, 2001, 2002, this.j, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD);
        android.support.v4.media.session.b.c(this, 2004, 2003, this.j, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS);
        android.support.v4.media.session.b.c(this, 2110, 2200, this.j, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON);
        android.support.v4.media.session.b.c(this, -1, 2213, this.j, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL);
        android.support.v4.media.session.b.c(this, 2100, 2201, this.j, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD);
        android.support.v4.media.session.b.c(this, -1, 2202, this.j, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS);
        android.support.v4.media.session.b.c(this, 2111, 2203, this.j, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED);
        android.support.v4.media.session.b.c(this, 2303, -1, this.j, com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED);
        // From here on, each troubleshoot entry carries the same code in both positions, so the
        // source does not change the id that is sent.
        android.support.v4.media.session.b.c(this, 82010, 82010, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        android.support.v4.media.session.b.c(this, 82011, 82011, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        android.support.v4.media.session.b.c(this, 82040, 82040, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        android.support.v4.media.session.b.c(this, 82041, 82041, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING);
        android.support.v4.media.session.b.c(this, 82050, 82050, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        android.support.v4.media.session.b.c(this, 82051, 82051, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        android.support.v4.media.session.b.c(this, 82060, 82060, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        android.support.v4.media.session.b.c(this, 82061, 82061, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        android.support.v4.media.session.b.c(this, 82070, 82070, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        android.support.v4.media.session.b.c(this, 82071, 82071, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        android.support.v4.media.session.b.c(this, 82074, 82074, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        android.support.v4.media.session.b.c(this, 82075, 82075, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED);
        android.support.v4.media.session.b.c(this, 82073, 82073, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        android.support.v4.media.session.b.c(this, 82072, 82072, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR);
        // 88000 and 88001 are also registered in k, so these two troubleshoot ids are the same for
        // interstitial and rewarded video.
        android.support.v4.media.session.b.c(this, 88000, 88000, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        android.support.v4.media.session.b.c(this, 88001, 88001, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        android.support.v4.media.session.b.c(this, 88002, 88002, this.j, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        // Stored directly: a MEDIATION source reports 82317, while a PROVIDER source gets -1 and
        // nothing is sent.
        this.j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a(82317, -1));
        // The rewarded video table is filled the same way. It has events that j lacks, such as
        // AD_VISIBLE, AD_STARTED, AD_ENDED, AD_REWARDED, the availability changes, LOAD_AD_FAILED
        // and SHOW_AD_CHANCE. It has no SHOW_AD_SUCCESS entry, so showAdSuccess on rewarded video
        // ends at -1 in b().
        this.k = new HashMap();
        android.support.v4.media.session.b.c(this, 81312, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED);
        android.support.v4.media.session.b.c(this, 81313, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED);
        android.support.v4.media.session.b.c(this, -1, 1401, this.k, com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED);
        android.support.v4.media.session.b.c(this, 1400, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED);
        android.support.v4.media.session.b.c(this, 1300, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST);
        android.support.v4.media.session.b.c(this, 1302, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS);
        android.support.v4.media.session.b.c(this, 1301, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED);
        android.support.v4.media.session.b.c(this, 1310, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL);
        android.support.v4.media.session.b.c(this, 1311, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL);
        // As in j, init success and failure map to -1 on both sides and are never sent.
        android.support.v4.media.session.b.c(this, -1, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS);
        android.support.v4.media.session.b.c(this, -1, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED);
        android.support.v4.media.session.b.c(this, -1, 1206, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_VISIBLE);
        android.support.v4.media.session.b.c(this, -1, 1005, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_OPENED);
        android.support.v4.media.session.b.c(this, -1, 1203, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED);
        android.support.v4.media.session.b.c(this, -1, 1204, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_STARTED);
        android.support.v4.media.session.b.c(this, -1, 1205, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_ENDED);
        android.support.v4.media.session.b.c(this, -1, 1006, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED);
        android.support.v4.media.session.b.c(this, -1, 1010, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_REWARDED);
        android.support.v4.media.session.b.c(this, 1111, 1207, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_TRUE);
        android.support.v4.media.session.b.c(this, 1112, 1208, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_FALSE);
        android.support.v4.media.session.b.c(this, 1000, 1001, this.k, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD);
        android.support.v4.media.session.b.c(this, 1003, 1002, this.k, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS);
        android.support.v4.media.session.b.c(this, -1, 1200, this.k, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED);
        android.support.v4.media.session.b.c(this, 1220, 1212, this.k, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON);
        android.support.v4.media.session.b.c(this, -1, 1213, this.k, com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL);
        android.support.v4.media.session.b.c(this, 1100, 1201, this.k, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD);
        android.support.v4.media.session.b.c(this, -1, 1209, this.k, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_CHANCE);
        android.support.v4.media.session.b.c(this, 1113, 1202, this.k, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED);
        android.support.v4.media.session.b.c(this, 1303, -1, this.k, com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED);
        android.support.v4.media.session.b.c(this, 81010, 81010, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        android.support.v4.media.session.b.c(this, 81011, 81011, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        android.support.v4.media.session.b.c(this, 81040, 81040, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        android.support.v4.media.session.b.c(this, 81041, 81041, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING);
        android.support.v4.media.session.b.c(this, 81050, 81050, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        android.support.v4.media.session.b.c(this, 81051, 81051, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        android.support.v4.media.session.b.c(this, 81060, 81060, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        android.support.v4.media.session.b.c(this, 81061, 81061, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        android.support.v4.media.session.b.c(this, 81070, 81070, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        android.support.v4.media.session.b.c(this, 81071, 81071, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        android.support.v4.media.session.b.c(this, 81074, 81074, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        android.support.v4.media.session.b.c(this, 81073, 81073, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        android.support.v4.media.session.b.c(this, 81075, 81075, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED);
        android.support.v4.media.session.b.c(this, 81073, 81073, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        android.support.v4.media.session.b.c(this, 81073, 81073, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        android.support.v4.media.session.b.c(this, 81001, 81001, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_LOAD_FAILED);
        android.support.v4.media.session.b.c(this, 81072, 81072, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR);
        android.support.v4.media.session.b.c(this, 88000, 88000, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        android.support.v4.media.session.b.c(this, 88001, 88001, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        android.support.v4.media.session.b.c(this, 81318, 81318, this.k, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOTING_WATERFALL_OVERHEAD);
        // Direct pair as in j: MEDIATION reports 81317, and PROVIDER gets -1.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a(81317, -1));
        // The helpers are created last, after both tables and the sink are set, and each receives
        // this object. release() sets all five back to null.
        this.a = new g(this);
        this.b_4 = new h(this);
        this.auctionEvents = new e(this);
        this.displayEvents = new com.ironsource.mediationsdk.adunit.b.a(this);
        this.e = new i(this);
    }

    // Looks up the event id for this ad unit and source; events without an id are not reported
    public final void b(com.ironsource.mediationsdk.adunit.b.b adEvent, Map<String, Object> map, long timestamp) {
        // Stays -1 when the ad unit has no table or the event is not a key of the chosen table.
        int eventId;
        try {
            // The table is chosen only by adUnit, and the event must also be a key in it. For
            // example, INTERSTITIAL with AD_REWARDED, which only k holds, falls through to the -1
            // branch.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.adUnit) && this.j.containsKey(adEvent)) {
                a eventCodes = (a) this.j.get(adEvent);
                // A key mapped to null makes requireNonNull throw. The catch below turns that,
                // like any other exception in the lookup, into -1.
                Objects.requireNonNull(eventCodes);
                // With a MEDIATION source the mediation id is used. Any other source,
                // which here can only be PROVIDER, uses the provider id.
                if (!b.MEDIATION.equals(this.eventSource)) {
                    eventId = eventCodes.providerId;
                } else {
                    eventId = eventCodes.mediationId;
                }
            } else if (!IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.adUnit) || !this.k.containsKey(adEvent)) {
                eventId = -1;
            } else {
                a eventCodes = (a) this.k.get(adEvent);
                Objects.requireNonNull(eventCodes);
                if (!b.MEDIATION.equals(this.eventSource)) {
                    eventId = eventCodes.providerId;
                } else {
                    eventId = eventCodes.mediationId;
                }
            }
        } catch (Exception e) {
            // The failure is only printed; the event is then dropped by the -1 check, and nothing
            // is thrown to the caller.
            e.printStackTrace();
            eventId = -1;
        }
        // -1 is the single "do not report" marker, whether it comes from a missing table, a
        // missing key, a -1 code or an exception.
        if (-1 != eventId) {
            HashMap hashMap = new HashMap();
            // Provider params go in first and the caller's map second, so the caller's value wins
            // on a shared key. A null provider, as after release(), just adds nothing.
            c paramsProvider = this.paramsProvider;
            if (paramsProvider != null) {
                hashMap.putAll(paramsProvider.a(adEvent));
            }
            // A null or empty caller map adds nothing, so the record holds only provider params,
            // or none at all.
            if (map != null && !map.isEmpty()) {
                hashMap.putAll(map);
            }
            // The caller's timestamp is used as given. The merged map becomes the JSON body
            // through JSONObject's map constructor.
            com.ironsource.mediationsdk.a.c event = new com.ironsource.mediationsdk.a.c(eventId, timestamp, new JSONObject(hashMap));
            this.eventsManager.b(event);
        }
    }

    /**
     * Drops the params provider and every event helper. After this call, b() still works but
     * without provider params. auctionEvents, a, b_4, displayEvents and e are null, so they must
     * not be used afterwards.
     */
    public final void release() {
        this.paramsProvider = null;
        this.auctionEvents = null;
        this.a = null;
        this.b_4 = null;
        this.displayEvents = null;
        this.e = null;
    }

    // Event ids for mediation and provider reporting; -1 means the event is not reported
    public final class a {
        /**
         * Either id may be -1.
         */
        public int mediationId;
        /**
         * Read when eventSource is anything other than MEDIATION.
         */
        public int providerId;

        /**
         * Mediation code first, provider code second, matching the direct puts for
         * TROUBLESHOOT_NOTIFICATION_ERROR in both tables.
         */
        public a(int mediationCode, int providerCode) {
            this.mediationId = mediationCode;
            this.providerId = providerCode;
        }
    }

    /**
     * Selects which side of each id pair b() reads. MEDIATION reads the mediation id, and PROVIDER
     * reads the provider id.
     */
    public enum b {
        MEDIATION,
        PROVIDER
    }
}
