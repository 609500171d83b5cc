// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxRewardedAd (an ad service is not rebuilt here).
// One instance per ad unit id. loadAd() fills at once, unless no ad unit id is set; showAd() plays
// the "video" at once and reports displayed, video started, video completed, rewarded, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (INSTANCES) {
            MaxRewardedAd ad = INSTANCES.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId);
                INSTANCES.put(adUnitId, ad);
            }
            return ad;
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            ready = false;
            if (listener != null) listener.onAdLoadFailed(adUnitId, () -> "No ad unit id");
            return;
        }
        ready = true;
        if (listener != null) listener.onAdLoaded(new MaxAd() { });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd() { };
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, () -> "Ad not ready");
            return;
        }
        ready = false;
        if (listener == null) return;
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, new MaxReward() { });
        listener.onAdHidden(ad);
    }
}
