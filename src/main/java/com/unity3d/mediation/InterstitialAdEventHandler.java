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

/**
 * Relays interstitial adapter events to the show listener on the UI thread and reports each one to
 * tracking.
 */
public final class InterstitialAdEventHandler implements InterstitialAdCallback {
    public final IInterstitialAdShowListener showListener;
    public final EventTracker trackingCallback;
    public final EventSender trackingEvents;
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public final String mediationSdkId;
    public final AdNetwork networkName;
    public final String adUnitId;
    public final String offerId;
    public final ImpressionData.Builder impressionBuilder;
    public final boolean requiresImpressionId;
    public final WaterfallConfig trackingParams;
    public final String requestId;
    public final Enums.UsageType usageType;
    public final String auctionId;

    public InterstitialAdEventHandler(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener showListener,
            EventTracker trackingCallback,
            EventSender trackingEvents,
            String mediationSdkId,
            AdNetwork networkName,
            String adUnitId,
            String offerId,
            ImpressionData.Builder impressionBuilder,
            WaterfallConfig trackingParams,
            boolean requiresImpressionId,
            String requestId,
            Enums.UsageType usageType,
            String auctionId,
            Activity activity) {
        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.trackingCallback = trackingCallback;
        this.trackingEvents = trackingEvents;
        this.mediationSdkId = mediationSdkId;
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.offerId = offerId;
        this.impressionBuilder = impressionBuilder;
        this.requiresImpressionId = requiresImpressionId;
        this.trackingParams = trackingParams;
        this.requestId = requestId;
        this.usageType = usageType;
        this.auctionId = auctionId;
        this.activity = activity;
    }

    @Override
    public final void onAdOpened() {
        // The listener call is posted to the UI thread while tracking runs immediately on the
        // calling thread, so the tracking event can precede the listener call.
        activity.runOnUiThread(new com.google.android.material.textfield.e(this, 2));
        trackingCallback.trackLineItemAdShown(
                mediationSdkId,
                networkName,
                trackingParams,
                offerId,
                adUnitId,
                requestId,
                usageType,
                auctionId,
                1);
    }

    @Override
    public final void onAdClosed() {
        // The ad is marked UNLOADED before the listener is notified, so the listener always runs
        // after this state change.
        interstitialAd.stateMachine.setState(AdState.UNLOADED);

        activity.runOnUiThread(new androidx.room.m(this, 3));

        trackingCallback.trackLineItemComplete(
                mediationSdkId,
                networkName,
                trackingParams,
                offerId,
                adUnitId,
                requestId,
                usageType,
                auctionId,
                1);
    }

    @Override
    public final void onAdImpression() {
        // Impression data gets an id only when required; otherwise a different runnable is posted
        // and the builder is left unchanged.
        if (requiresImpressionId) {
            // Each impression gets a fresh random UUID, and the timestamp is milliseconds since
            // the epoch as a decimal string. Both are set before the post, so the runnable reads
            // them.
            impressionBuilder.impressionId = UUID.randomUUID().toString();
            impressionBuilder.timestamp = String.valueOf(new Date().getTime());

            activity.runOnUiThread(new androidx.room.a(this, 2));
        }
        else {
            activity.runOnUiThread(new androidx.appcompat.app.j(this, 2));
        }

        trackingCallback.trackLineItemImpression(
                mediationSdkId,
                networkName,
                trackingParams,
                offerId,
                adUnitId,
                requestId,
                usageType,
                auctionId,
                1);
    }

    @Override
    public final void onAdClicked() {
        // Same ordering as the other events: the listener call is posted, and tracking runs right
        // away.
        activity.runOnUiThread(new CallbackRunnable(this, 2));
        trackingCallback.trackLineItemClick(
                mediationSdkId,
                networkName,
                trackingParams,
                offerId,
                adUnitId,
                requestId,
                usageType,
                auctionId,
                1);
    }

    @Override
    public final void onAdFailedToShow(AdapterShowError error, String message) {
        // A failed show also returns the ad to UNLOADED before the listener hears of it.
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(new ErrorCallbackRunnable(this, error, message, 2));

        // Failed shows go through trackingEvents rather than trackingCallback, and trackingParams
        // must be non-null here for the waterfall id.
        trackingEvents.trackShowFailed(
                offerId,
                TrackingAdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                trackingParams.getWaterfallId(),
                mediationSdkId,
                networkName,
                usageType,
                error,
                message);
    }
}
