/*
 * Rewarded ad unit built on AbstractAdUnit, paired with the rewarded adapter factory. load wraps
 * the public load listener into an SdkInitListener, which sdkInfo keeps until initialization ends.
 * Both show overloads end in the base show method. That method gets a failure adapter and a
 * RewardedAdShowHandler, which combines the options, the listener, the S2S client and the unit's
 * current load results. Without options, the one-argument show passes null.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

/**
 * A full-screen rewarded ad unit. Load it, then show it; the user earns the reward on completion.
 */
public final class RewardedAd extends AbstractAdUnit<RewardedAdLoadListener, RewardedShowListener, MediationRewardedAd> {

    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, TrackingAdUnitFormat.AD_UNIT_FORMAT_REWARDED);
    }

    @Override
    public AdapterFactory<MediationRewardedAd> createAdapterFactory() {
        // Every call returns a new factory bound to this unit's activity.
        return new RewardedAdapterFactory(activity);
    }

    /**
     * Loads the ad once the SDK has initialized; the listener hears the outcome on the main thread.
     */
    public void load(IRewardedAdLoadListener listener) {
        // The check runs before anything is registered, so a null listener leaves the unit
        // untouched.
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid IRewardedAdLoadListener.");
        }
        sdkInfo.addListener(new SdkInitListener(this, new AdLoadListener() {
            @Override
            public void onLoaded() {
                listener.onRewardedLoaded(RewardedAd.this);
            }

            @Override
            public void onFailedLoad(LoadError error, String message) {
                listener.onRewardedFailedLoad(RewardedAd.this, error, message);
            }
        }));
    }

    public void show(IRewardedAdShowListener listener) {
        // Equivalent to passing null options.
        show(listener, null);
    }

    /**
     * Shows the loaded ad; with S2S redeem data in the options the reward is also redeemed
     * server-to-server.
     */
    public void show(IRewardedAdShowListener listener, RewardedAdShowOptions options) {
        // Only show failures are adapted here; the other events reach the listener through the
        // handler built below.
        AdShowListener showListener = listener == null ? null : new AdShowListener() {
            @Override
            public void onFailedShow(ShowError error, String message) {
                listener.onFailedShow(error, message);
            }
        };
        // The S2S client is read from the shared container at call time. The atomic load values
        // are also read now, so the handler keeps the state of the current load.
        show(showListener, new RewardedAdShowHandler(this, options, listener, eventTracker, eventSender,
                ServiceContainer.instance.s2sClient, impressionData.lineItemId, adNetwork.get(), adUnitId,
                getSdkId(), impressionData, waterfallConfig.get(), impressionReportingEnabled, requestId.get(), usageType.get(),
                sdkInfo.getInstallationId(), activity));
    }
}
