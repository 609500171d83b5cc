/*
 * Finishes a failed banner load and uses the load count to pick the refresh path or the first-load
 * path. A count above 1 means a refresh failed. In that case a positive hold-out time schedules
 * another refresh through the banner's shared resumable timer, and the listener receives a refresh
 * error. Otherwise the banner returns to UNLOADED and the listener receives a load failure. Both
 * callbacks go through the banner's UI executor, and the load latch is released last on both
 * paths.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * Handles a banner load that failed on a worker thread, then releases loadLatch.
 */
public final class BannerLoadCompleteRunnable implements Runnable {
    public final BannerAdView banner;
    public final int count;
    public final long waterfallHoldOutTimeout;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final LoadError error;
    public final String message;

    public BannerLoadCompleteRunnable(BannerAdView bannerAdView, int count, long holdOutTimeout, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData, WaterfallConfig waterfallConfig, LoadError loadError, String message) {
        this.banner = bannerAdView;
        this.count = count;
        this.waterfallHoldOutTimeout = holdOutTimeout;
        this.waterfall = waterfall;
        this.configuration = configurationResponse;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.error = loadError;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long holdOutTimeout = this.waterfallHoldOutTimeout;
        // Example: count 2 with holdOutTimeout 30000 schedules a refresh after 30000 and posts a
        // refresh error. Count 1 takes the else path whatever the timeout is.
        if (this.count > 1) {
            // A refresh failed: keep the current ad and schedule the next refresh.
            if (holdOutTimeout > 0L) {
                BannerRefreshScheduler refreshScheduler = new BannerRefreshScheduler(banner, this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, holdOutTimeout);
                // An existing timer is reused as is, so this scheduler object is installed only
                // when the banner has no timer yet.
                if (banner.refreshTimer == null) {
                    banner.refreshTimer = new ResumableTimer(banner.activityStateTracker, refreshScheduler);
                }
                banner.refreshTimer.schedule(holdOutTimeout);
            }
            if (banner.listener != null) {
                banner.uiExecutor.execute(new ErrorCallbackRunnable(banner, this.error, this.message, 0));
            }
        } else {
            banner.adState.setState(AdState.UNLOADED);
            if (banner.listener != null) {
                banner.uiExecutor.execute(new com.applovin.exoplayer2.b.BannerLoadFailedTask(banner, this.error, this.message, 1));
            }
        }
        // Counting down on failure as well lets any thread waiting on loadLatch continue; without
        // this, that waiter would stay blocked.
        banner.loadLatch.countDown();
    }
}
