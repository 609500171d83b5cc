/*
 * Finishes a successful banner load. It moves the banner from LOADING to LOADED and posts the show
 * step to the UI executor. It then records the load time and, when the hold-out time is positive,
 * schedules the next refresh through the banner's shared resumable timer. Finally it stores the
 * loaded ad unit id and load count, then releases the banner's load latch.
 */
package com.unity3d.mediation;

import android.os.SystemClock;
import android.view.View;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerPostLoadRunnable implements Runnable {
    public final BannerAdRequest showContext;
    public final View view;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final long waterfallHoldOutTimeout;
    public final int count;
    public final String adUnitId;

    public BannerPostLoadRunnable(BannerAdRequest showContext, View view, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData, WaterfallConfig waterfallConfig, long holdOutTimeout, int count, String adUnitId) {
        this.showContext = showContext;
        this.view = view;
        this.waterfall = waterfall;
        this.configuration = configurationResponse;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.waterfallHoldOutTimeout = holdOutTimeout;
        this.count = count;
        this.adUnitId = adUnitId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long holdOutTimeout = this.waterfallHoldOutTimeout;
        // Only LOADING is advanced to LOADED; any other state the banner has reached in the
        // meantime is left as it is.
        if (showContext.bannerView.adState.getState() == AdState.LOADING) {
            showContext.bannerView.adState.setState(AdState.LOADED);
        }
        showContext.bannerView.uiExecutor.execute(new BannerShowRunnable(showContext, this.view, this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, holdOutTimeout, this.count));
        // elapsedRealtime counts from boot and includes deep sleep, so wall-clock changes do not
        // affect the stored load time.
        showContext.bannerView.lastLoadTime = SystemClock.elapsedRealtime();
        if (holdOutTimeout > 0L) {
            BannerAdView banner = showContext.bannerView;
            BannerRefreshTask refreshTask = new BannerRefreshTask(showContext, this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, holdOutTimeout);
            // An existing timer is reused, so this refresh task is installed only when the banner
            // has no timer yet.
            if (banner.refreshTimer == null) {
                banner.refreshTimer = new ResumableTimer(banner.activityStateTracker, refreshTask);
            }
            banner.refreshTimer.schedule(holdOutTimeout);
        }
        showContext.bannerView.loadedAdUnitId.set(this.adUnitId);
        showContext.bannerView.loadCount.set(this.count);
        // Released last, after the ad unit id and count are stored; a thread returning from await
        // on this latch is guaranteed to see those writes.
        showContext.bannerView.loadLatch.countDown();
    }
}
