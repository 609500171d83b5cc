/*
 * Receives a network's rewarded show callbacks and relays each one to the app's show listener on
 * the activity's UI thread, while tracking the matching line item or diagnostic event on the
 * calling thread. Closing or failing to show puts the ad's state machine back to UNLOADED. A
 * reward also triggers a server-to-server redeem event when the show options carry redeem data.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.s2s.S2sHandler;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

import java.util.Date;
import java.util.UUID;

/**
 * This class reacts to internal rewarded ad show events respectively.
 */
public final class RewardedAdShowHandler implements RewardedShowListener {
    public final RewardedAd rewardedAd;
    public final RewardedAdShowOptions showOptions;
    public final IRewardedAdShowListener showListener;
    public final EventTracker eventTracker;
    public final EventSender eventSender;
    public final S2sHandler s2sService;

    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String appId;
    public final ImpressionData.Builder impressionBuilder;
    public final WaterfallConfig waterfallConfig;
    public final boolean impressionReportingEnabled;
    public final String requestId;
    public final Enums.UsageType usageType;
    public final String installationId;
    public final Activity activity;

    public RewardedAdShowHandler(
            RewardedAd rewardedAd, RewardedAdShowOptions showOptions, IRewardedAdShowListener showListener,
            EventTracker eventTracker, EventSender eventSender, S2sHandler s2sService,
            String lineItemId, AdNetwork adNetwork, String adUnitId,
            String appId, ImpressionData.Builder impressionBuilder, WaterfallConfig waterfallConfig, boolean impressionReportingEnabled,
            String requestId, Enums.UsageType usageType, String installationId, Activity activity) {
        this.rewardedAd = rewardedAd;
        this.showOptions = showOptions;
        this.showListener = showListener;
        this.eventTracker = eventTracker;
        this.eventSender = eventSender;
        this.s2sService = s2sService;

        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionBuilder = impressionBuilder;
        this.waterfallConfig = waterfallConfig;
        this.impressionReportingEnabled = impressionReportingEnabled;
        this.requestId = requestId;
        this.usageType = usageType;
        this.installationId = installationId;
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        // The listener call is only posted, so it may run after the shown event has been tracked.
        activity.runOnUiThread(showListener::onShowed);
        eventTracker.trackLineItemAdShown(lineItemId, adNetwork, waterfallConfig, appId, adUnitId, requestId, usageType, installationId, 1);
    }

    @Override
    public final void onClosed() {
        // Resetting to UNLOADED before the listener is posted means the app sees an ad that must
        // be loaded again before another show.
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(showListener::onClosed);

        eventTracker.trackLineItemComplete(lineItemId, adNetwork, waterfallConfig, appId, adUnitId, requestId, usageType, installationId, 1);
    }

    @Override
    public final void onUserRewarded(AdapterReward reward) {

        eventTracker.trackLineItemReward(lineItemId, adNetwork, waterfallConfig, appId, adUnitId, requestId, usageType, installationId);
        // The diagnostic event takes the instance id from the waterfall config, while the line item
        // events are given the installationId field.
        eventSender.trackUserRewarded(appId, adUnitId, waterfallConfig.getConfigurationResponseInstanceId(), adNetwork, reward.getType(), reward.getAmount());
        // The redeem event goes out only when show options were given and hold redeem data; it
        // carries the waterfall id and the configuration response instance id.
        if (showOptions != null && showOptions.getS2SRedeemData() != null) {
            s2sService.sendRedeemS2SEvent(showOptions.getS2SRedeemData(), appId, adUnitId, waterfallConfig.getWaterfallId(), lineItemId,
                    adNetwork, waterfallConfig.getConfigurationResponseInstanceId());
        }

        IReward rewardWrapper = new RewardAdapter(reward);
        // The reward is wrapped as an IReward and handed to the listener on the UI thread through
        // RewardRunnable, after all tracking has been sent.
        activity.runOnUiThread(new RewardRunnable(this, rewardWrapper));
    }

    @Override
    public final void onFailedToShow(AdapterShowError error, String message) {
        // A failed show also leaves the ad UNLOADED; the adapter error is converted with
        // ShowError.asShowError for the public listener.
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> showListener.onFailedShow(ShowError.asShowError(error), message));
        // The failure goes through the diagnostic sender, tagged with the rewarded format, not
        // through the line item tracker.
        eventSender.trackShowFailed(appId, TrackingAdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, waterfallConfig.getConfigurationResponseInstanceId(), lineItemId, adNetwork, usageType, error, message);
    }

    @Override
    public final void onClicked() {
        activity.runOnUiThread(showListener::onClicked);
        // Clicks are relayed the same way as shows: the listener call is posted and the line item
        // event is tracked directly.
        eventTracker.trackLineItemClick(lineItemId, adNetwork, waterfallConfig, appId, adUnitId, requestId, usageType, installationId, 1);
    }

    @Override
    public final void onImpression() {
        // With impression reporting enabled, the impression id is set to a fresh random UUID and the
        // timestamp to the current epoch milliseconds, such as "1700000000000", before the
        // impression data is built.
        if (impressionReportingEnabled) {
            // The same builder is changed in place, so each impression overwrites the previous id
            // and timestamp.
            impressionBuilder.impressionId = UUID.randomUUID().toString();
            impressionBuilder.timestamp = String.valueOf(new Date().getTime());
            // The ImpressionData is built inside the posted runnable, so it reads the builder's
            // fields when the UI thread runs it, not when the impression arrives.
            activity.runOnUiThread(() -> showListener.onImpression(new ImpressionData(impressionBuilder)));
        } else {
            // Without impression reporting, the builder's id and timestamp stay as they were
            // before this call.
            activity.runOnUiThread(() -> showListener.onImpression(new ImpressionData(impressionBuilder)));
        }

        // The line item impression is tracked in both cases.
        eventTracker.trackLineItemImpression(lineItemId, adNetwork, waterfallConfig, appId, adUnitId, requestId, usageType, installationId, 1);
    }
}
