/*
 * Bridges Audience Network's initialization callback to an interstitial load. It holds the ad, its
 * load config and the load listener until initialization reports, then either loads the ad with
 * the kept config or passes the failure on.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Interstitial load started before Audience Network was initialized: loads once it
 * is, or reports the failed initialization as the failed load.
 */
public final class FacebookInterstitialInitListener implements AudienceNetworkAds.InitListener {
    public final InterstitialAd ad;
    public final InterstitialAd.InterstitialLoadAdConfig config;
    public final InterstitialAdLoadListener listener;

    public FacebookInterstitialInitListener(InterstitialAd ad, InterstitialAd.InterstitialLoadAdConfig config, InterstitialAdLoadListener listener) {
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
