// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (an ad service is not rebuilt
// here). Loading and showing as MaxFullscreenAd: displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
