// Stand-in for AdColony's AdColony entry class (the ad network's SDK can't be had here): a request for
// an interstitial fills at once for a zone id, and reports not filled without one.
package com.adcolony.sdk;

public class AdColony {
    private AdColony() {
    }

    public static boolean requestInterstitial(String zoneId, com.android.billingclient.api.a listener) {
        if (zoneId == null || zoneId.isEmpty()) {
            listener.k(new m(zoneId));
            return false;
        }
        // Fills at once; AdColony answers asynchronously.
        listener.j(new i(zoneId, listener));
        return true;
    }
}
