// Stand-in for IronSource's interstitial events manager (shrunk name d): d() gives the one manager.
package com.ironsource.mediationsdk.a;

public final class d extends b {
    private static final d MANAGER = new d();

    public static d d() {
        return MANAGER;
    }
}
