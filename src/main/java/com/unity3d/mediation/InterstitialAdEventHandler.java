/*
 * Turns an interstitial adapter's show-time callbacks into a runnable posted to the activity's UI
 * thread for the show listener, plus a tracking event for the line item. Close and failed-show
 * first return the ad's state machine to UNLOADED. When reporting is enabled, an impression also
 * stamps the shared impression builder with a new id and time. Opened, closed, impression and
 * click events go through eventTracker, while a failed show goes through eventSender.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

import java.util.Date;
import java.util.UUID;

public final class InterstitialAdEventHandler implements InterstitialAdCallback {
    public final IInterstitialAdShowListener showListener;
    public final EventTracker eventTracker;
    public final EventSender eventSender;
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String appId;
    /**
     * Shared with the impression runnable; onAdImpression overwrites its id and timestamp on each
     * impression while reporting is enabled.
     */
    public final ImpressionData.Builder impressionBuilder;
    /**
     * Set once at construction, so every impression handled by this instance takes the same
     * branch.
     */
    public final boolean impressionReportingEnabled;
    public final WaterfallConfig waterfallConfig;
    public final String requestId;
    public final Enums.UsageType usageType;
    public final String installationId;

    public InterstitialAdEventHandler(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener showListener,
            EventTracker eventTracker,
            EventSender eventSender,
            String lineItemId,
            AdNetwork adNetwork,
            String adUnitId,
            String appId,
            ImpressionData.Builder impressionBuilder,
            WaterfallConfig waterfallConfig,
            boolean impressionReportingEnabled,
            String requestId,
            Enums.UsageType usageType,
            String installationId,
            Activity activity) {
        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.eventTracker = eventTracker;
        this.eventSender = eventSender;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionBuilder = impressionBuilder;
        this.impressionReportingEnabled = impressionReportingEnabled;
        this.waterfallConfig = waterfallConfig;
        this.requestId = requestId;
        this.usageType = usageType;
        this.installationId = installationId;
        this.activity = activity;
    }

    @Override
    public final void onAdOpened() {
        // The listener runnable is only queued on the UI thread, so the tracking call below, made
        // on the calling thread, may run before the listener is told.
        activity.runOnUiThread(new com.google.android.material.textfield.InterstitialShowedTask(this, 2));
        // Every tracking call passes the same line item, network, waterfall, app, ad unit,
        // request, usage type and installation values captured at construction.
        eventTracker.trackLineItemAdShown(
                lineItemId,
                adNetwork,
                waterfallConfig,
                appId,
                adUnitId,
                requestId,
                usageType,
                installationId,
                1);
    }

    @Override
    public final void onAdClosed() {
        // Set before posting, so the listener already sees the ad as UNLOADED when it runs.
        interstitialAd.stateMachine.setState(AdState.UNLOADED);

        activity.runOnUiThread(new androidx.room.InterstitialClosedTask(this, 3));

        // Closing is tracked as the line item's completion.
        eventTracker.trackLineItemComplete(
                lineItemId,
                adNetwork,
                waterfallConfig,
                appId,
                adUnitId,
                requestId,
                usageType,
                installationId,
                1);
    }

    @Override
    public final void onAdImpression() {
        // Impression data gets an id only when impression reporting is enabled; otherwise a
        // different runnable is posted and the builder is left unchanged.
        if (impressionReportingEnabled) {
            // A fresh random UUID per impression, so repeated impressions on the same builder do
            // not reuse an id.
            impressionBuilder.impressionId = UUID.randomUUID().toString();
            // Milliseconds since the epoch, as a decimal string.
            impressionBuilder.timestamp = String.valueOf(new Date().getTime());

            activity.runOnUiThread(new androidx.room.a(this, 2));
        }
        else {
            activity.runOnUiThread(new androidx.appcompat.app.InterstitialImpressionTask(this, 2));
        }

        // The impression is tracked whichever branch ran.
        eventTracker.trackLineItemImpression(
                lineItemId,
                adNetwork,
                waterfallConfig,
                appId,
                adUnitId,
                requestId,
                usageType,
                installationId,
                1);
    }

    @Override
    public final void onAdClicked() {
        // The click notification is queued on the UI thread, then the click is tracked on the
        // calling thread.
        activity.runOnUiThread(new CallbackRunnable(this, 2));
        eventTracker.trackLineItemClick(
                lineItemId,
                adNetwork,
                waterfallConfig,
                appId,
                adUnitId,
                requestId,
                usageType,
                installationId,
                1);
    }

    @Override
    public final void onAdFailedToShow(AdapterShowError error, String message) {
        // A failed show also returns the ad to UNLOADED before the listener hears of it.
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        // The adapter's error and message are handed to the listener unchanged.
        activity.runOnUiThread(new ErrorCallbackRunnable(this, error, message, 2));

        // Failed shows go through eventSender rather than eventTracker, and waterfallConfig must
        // be non-null here for the waterfall id.
        eventSender.trackShowFailed(
                appId,
                TrackingAdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                waterfallConfig.getWaterfallId(),
                lineItemId,
                adNetwork,
                usageType,
                error,
                message);
    }
}
