// Stand-in for AdColony's AdColonyInterstitial, under the shrunk name the ad wrapper uses (an ad service
// is not rebuilt here): l = its state (0 = filled, 4 = shown), f() = show, which tells the listener the
// ad opened; a shown ad doesn't show again.
package com.adcolony.sdk;

public class i {
    public int l;
    final com.android.billingclient.api.a listener;
    final String zoneId;

    i(String zoneId, com.android.billingclient.api.a listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean f() {
        if (l == 4) return false;
        l = 4;
        if (listener != null) listener.i();
        return true;
    }
}
