/*
 * Listener for the StartApp interstitial loaded in InterstitialAdManager.loadAd. Receiving an ad
 * sets the manager's shared adReady flag, and a failure is only logged.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAdListener implements AdEventListener {
    public final InterstitialAdManager owner;

    public StartAppAdListener(InterstitialAdManager instance) {
        owner = instance;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.e("AdNetwork_Interstital", "onFailedToReceiveAd: "+ ad.getErrorMessage());

    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ad stays in startAppAd, which showAd still checks with isReady() before showing.
        owner.adReady = true;
        Log.e("AdNetwork_Interstital", "onReceiveAd: startapp");

    }
}
