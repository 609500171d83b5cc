// Stand-in for AdColony's AdColonyZone, under the shrunk name the ad wrapper uses: a = the zone id,
// b(a) its printable form.
package com.adcolony.sdk;

public class m {
    public final String a;

    public m(String zoneId) {
        a = zoneId;
    }

    public String b(String zoneId) {
        return "zone " + zoneId;
    }
}
