// Stand-in for IronSource's rewarded-video and offerwall events manager (shrunk name h): d() gives the one manager.
package com.ironsource.mediationsdk.a;

public final class h extends b {
    private static final h MANAGER = new h();

    public static h d() {
        return MANAGER;
    }
}
