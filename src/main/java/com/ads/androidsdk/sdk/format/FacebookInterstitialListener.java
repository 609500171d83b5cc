/*
 * Listener for the Facebook Audience Network interstitial that loadAd creates. Only onAdLoaded
 * changes state, by raising the manager's shared adReady flag. Errors and logged impressions are
 * written to the log.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager mInstance;

    public FacebookInterstitialListener(InterstitialAdManager instance) {
        mInstance = instance;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("AdNetwork_Interstital", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad object stays in facebookAd. showAd still checks facebookAd.isAdLoaded() before
        // showing it, since adReady may have been raised by another network.
        mInstance.adReady = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }
}
