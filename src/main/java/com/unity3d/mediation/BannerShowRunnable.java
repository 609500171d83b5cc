/*
 * Shows a loaded banner's ad view and reports the outcome. It watches the ad view's attach state
 * with a tracker stored on the banner, then adds the view to the banner. If adding throws, the
 * failure goes to the banner's load failure handling and nothing else runs. On success the
 * listener receives a refresh callback for counts above 1 or a load callback for the first load.
 * The state becomes SHOWING only if the banner is already attached to a window.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.utilities.AttachStateTracker;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerShowRunnable implements Runnable {
    public final BannerAdRequest showContext;
    public final View view;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final long waterfallHoldOutTimeout;
    public final int count;

    public BannerShowRunnable(BannerAdRequest showContext, View view, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData, WaterfallConfig waterfallConfig, long holdOutTimeout, int count) {
        this.showContext = showContext;
        this.view = view;
        this.waterfall = waterfall;
        this.configuration = configurationResponse;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.waterfallHoldOutTimeout = holdOutTimeout;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The tracker listener is registered before addView, so an attach that addView itself
        // triggers is not missed.
        AttachStateTracker tracker = new AttachStateTracker(view);
        view.addOnAttachStateChangeListener(new ViewAttachListener(tracker));
        showContext.bannerView.visibilityTracker.set(tracker);
        try {
            showContext.bannerView.addView(view);
        } catch (Exception e) {
            com.google.android.gms.common.internal.service.MediationLog.error("BannerAdView show failure.", e);
            // A failure to add the view is handed to the load failure path, and nothing is
            // reported as loaded.
            showContext.bannerView.handleLoadFailure(this.waterfall, this.configuration, this.adObjectData, this.waterfallConfig, this.waterfallHoldOutTimeout, count, LoadError.UNKNOWN, e.getMessage());
            return;
        }
        BannerAdView banner = showContext.bannerView;
        IBannerAdViewListener listener = banner.listener;
        if (listener != null) {
            if (count > 1) {
                // A successful refresh uses the same callback as the refresh error path, but
                // passes null for both the error and the message.
                listener.onBannerAdViewRefreshed(banner, null, null);
            } else {
                listener.onBannerAdViewLoaded(banner);
            }
        }
        // A banner that is not attached yet keeps its current state here.
        if (banner.isAttachedToWindow()) {
            banner.adState.setState(AdState.SHOWING);
        }
    }
}
