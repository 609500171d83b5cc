/*
 * Listener for the AppLovin MAX interstitial built in InterstitialAdManager.loadAd. A successful
 * load raises the manager's shared adReady flag. Load and display failures are only logged and
 * leave the flag unchanged.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinAdListener implements MaxAdListener {
    public final InterstitialAdManager mInstance;

    public AppLovinAdListener(InterstitialAdManager instance) {
        mInstance = instance;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Only the flag is set here and the ad itself stays in maxAd. showAd also asks
        // maxAd.isReady() before showing, so this flag alone does not pick MAX.
        mInstance.adReady = true;
        Log.e("AdNetwork_Interstital", "onAdLoaded: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AdNetwork_Interstital", "Applovin : onAdLoadFailed: " + error.getMessage());

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("AdNetwork_Interstital", "Applovin : onAdDisplayFailed: " + error.getMessage());
    }
}
