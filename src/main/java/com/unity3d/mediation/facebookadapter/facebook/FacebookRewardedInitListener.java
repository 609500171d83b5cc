/*
 * Bridges Audience Network's initialization callback to a rewarded video load. It keeps the ad,
 * its load config and the listener until initialization reports, then either loads with that
 * config or passes the failure on.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Rewarded load started before Audience Network was initialized: loads once it is,
 * or reports the failed initialization as the failed load.
 */
public final class FacebookRewardedInitListener implements AudienceNetworkAds.InitListener {
    public final RewardedVideoAd ad;
    public final RewardedVideoAd.RewardedVideoLoadAdConfig config;
    public final RewardedAdLoadListener listener;

    public FacebookRewardedInitListener(RewardedVideoAd ad, RewardedVideoAd.RewardedVideoLoadAdConfig config, RewardedAdLoadListener listener) {
        this.ad = ad;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        if (result.isSuccess()) {
            ad.loadAd(config);
        } else {
            // No load is attempted, so the listener sees the initialization failure as
            // AD_NETWORK_ERROR with the SDK's message.
            listener.onFailed(AdapterLoadError.AD_NETWORK_ERROR, result.getMessage());
        }
    }
}
