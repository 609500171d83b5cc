// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (an ad service is not rebuilt
// here). loadAd() fills at once unless no ad unit id is set; showAd() shows a ready ad once and reports
// displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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
        listener.onAdHidden(ad);
    }
}
