/*
 * When run, tells the banner's listener that the load failed, passing the stored error and
 * message.
 */
package com.applovin.exoplayer2.b;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.errors.LoadError;

/**
 * Tells the banner listener the first load failed (posted with type 1).
 */
public final class BannerLoadFailedTask implements Runnable {
    public final Object target;
    public final Object error;
    public final String message;
    public final int type;

    public BannerLoadFailedTask(Object target, Object error, String message, int type) {
        this.target = target;
        this.error = error;
        this.message = message;
        this.type = type;
    }

    @Override
    public final void run() {
        BannerAdView banner = (BannerAdView) target;
        // With no listener set, the failure is not reported anywhere.
        if (banner.listener != null) {
            // error is stored as Object and cast here, so it must be a LoadError or run throws
            // ClassCastException.
            banner.listener.onBannerAdViewFailedLoad(banner, (LoadError) error, message);
        }
    }
}
