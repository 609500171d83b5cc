// Stand-in for the shared part of AppLovin MAX's full-screen ads (MaxInterstitialAd, MaxRewardedAd): loadAd()
// fills at once unless no ad unit id is set; showAd() shows a ready ad once and reports it to the listener.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers at once here; the real SDK loads over the network and reports later.
     */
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
        shown(ad);
        listener.onAdHidden(ad);
    }

    /** What the ad reports between displayed and hidden. */
    void shown(MaxAd ad) {
    }
}
