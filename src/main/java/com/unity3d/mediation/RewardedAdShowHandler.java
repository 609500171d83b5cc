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
    /**
     * Every field is captured once at construction, so all later show events report the same line
     * item, network, waterfall and session.
     */
    public final RewardedAd rewardedAd;
    public final RewardedAdShowOptions showOptions;
    public final IRewardedAdShowListener showListener;
    public final EventTracker trackingEvents;
    public final EventSender tracker;
    public final S2sHandler s2sService;

    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String appId;
    public final ImpressionData.Builder impressionBuilder;
    public final WaterfallConfig waterfall;
    public final boolean scrubPii;
    public final String sessionId;
    public final Enums.UsageType usageType;
    public final String instanceId;
    public final Activity activity;

    public RewardedAdShowHandler(
            RewardedAd rewardedAd, RewardedAdShowOptions showOptions, IRewardedAdShowListener showListener,
            EventTracker trackingEvents, EventSender tracker, S2sHandler s2sService,
            String lineItemId, AdNetwork adNetwork, String adUnitId,
            String appId, ImpressionData.Builder impressionBuilder, WaterfallConfig waterfall, boolean scrubPii,
            String sessionId, Enums.UsageType usageType, String instanceId, Activity activity) {
        this.rewardedAd = rewardedAd;
        this.showOptions = showOptions;
        this.showListener = showListener;
        this.trackingEvents = trackingEvents;
        this.tracker = tracker;
        this.s2sService = s2sService;

        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionBuilder = impressionBuilder;
        this.waterfall = waterfall;
        this.scrubPii = scrubPii;
        this.sessionId = sessionId;
        this.usageType = usageType;
        this.instanceId = instanceId;
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        // Listener callbacks are posted to the UI thread, while tracking runs on whatever thread
        // the adapter called from.
        activity.runOnUiThread(showListener::onShowed);
        trackingEvents.trackLineItemAdShown(lineItemId, adNetwork, waterfall, appId, adUnitId, sessionId, usageType, instanceId, 1);
    }

    @Override
    public final void onClosed() {
        // The ad is marked unloaded before the listener hears of the close, so a load started from
        // onClosed sees the new state.
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(showListener::onClosed);

        trackingEvents.trackLineItemComplete(lineItemId, adNetwork, waterfall, appId, adUnitId, sessionId, usageType, instanceId, 1);
    }

    @Override
    public final void onUserRewarded(AdapterReward reward) {

        trackingEvents.trackLineItemReward(lineItemId, adNetwork, waterfall, appId, adUnitId, sessionId, usageType, instanceId);
        // The diagnostic event takes the instance id from the waterfall, while the ad event
        // tracker is given the instanceId field.
        tracker.trackUserRewarded(appId, adUnitId, waterfall.getConfigurationResponseInstanceId(), adNetwork, reward.getType(), reward.getAmount());
        // Server-to-server redeem is sent only when show options exist and carry redeem data;
        // otherwise only local tracking happens.
        if (showOptions != null && showOptions.getS2SRedeemData() != null) {
            s2sService.sendRedeemS2SEvent(showOptions.getS2SRedeemData(), appId, adUnitId, waterfall.getWaterfallId(), lineItemId,
                    adNetwork, waterfall.getConfigurationResponseInstanceId());
        }

        // The adapter reward is wrapped so the public listener receives an IReward, not the
        // adapter type.
        IReward rewardWrapper = new RewardAdapter(reward);
        activity.runOnUiThread(new RewardRunnable(this, rewardWrapper));
    }

    @Override
    public final void onFailedToShow(AdapterShowError error, String message) {
        // A failed show also leaves the ad unloaded, so it must be loaded again before another
        // show.
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> showListener.onFailedShow(ShowError.asShowError(error), message));
        tracker.trackShowFailed(appId, TrackingAdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, waterfall.getConfigurationResponseInstanceId(), lineItemId, adNetwork, usageType, error, message);
    }

    @Override
    public final void onClicked() {
        activity.runOnUiThread(showListener::onClicked);
        trackingEvents.trackLineItemClick(lineItemId, adNetwork, waterfall, appId, adUnitId, sessionId, usageType, instanceId, 1);
    }

    @Override
    public final void onImpression() {
        // With scrubPii set, the request id is replaced by a fresh random UUID and the timestamp
        // by the current epoch milliseconds, such as "1700000000000", before the impression data
        // is built.
        if (scrubPii) {
            // These writes change the shared builder, so the replaced values stay in it for any
            // later impression.
            impressionBuilder.impressionId = UUID.randomUUID().toString();
            impressionBuilder.timestamp = String.valueOf(new Date().getTime());
            activity.runOnUiThread(() -> showListener.onImpression(new ImpressionData(impressionBuilder)));
        } else {
            activity.runOnUiThread(() -> showListener.onImpression(new ImpressionData(impressionBuilder)));
        }

        trackingEvents.trackLineItemImpression(lineItemId, adNetwork, waterfall, appId, adUnitId, sessionId, usageType, instanceId, 1);
    }
}
