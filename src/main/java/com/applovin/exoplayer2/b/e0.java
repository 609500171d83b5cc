package com.applovin.exoplayer2.b;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.errors.LoadError;

/**
 * Bundled lambda (shrunk name). Type 1: tells the banner listener the first load failed.
 */
public final class e0 implements Runnable {
    public final Object a;
    public final Object b;
    public final String c;
    public final int d;

    public e0(Object target, Object error, String message, int type) {
        this.a = target;
        this.b = error;
        this.c = message;
        this.d = type;
    }

    @Override
    public final void run() {
        BannerAdView banner = (BannerAdView) a;
        if (banner.listener != null) {
            banner.listener.onBannerAdViewFailedLoad(banner, (LoadError) b, c);
        }
    }
}
