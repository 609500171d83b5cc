/*
 * Receives callbacks for an AdColony interstitial request made by InterstitialAdManager.loadAd.
 * When the request fills, it hands the ad object back to that manager and raises the manager's
 * shared adReady flag so that showAd can pick AdColony. The other callbacks only log.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

public final class AdColonyListener extends com.android.billingclient.api.a {
    public final InterstitialAdManager owner;

    public AdColonyListener(InterstitialAdManager instance) {
        super();
        owner = instance;
    }
    // request filled
    @Override
    public void j(com.adcolony.sdk.i ad) {
        Log.d("AdNetwork_Interstital", " adColony loaded");
        // adReady is one flag shared by every network's listener, so this fill lets showAd
        // consider any enabled network. adColonyAd is what the AdColony branch of showAd checks
        // and shows.
        owner.adReady = true;
        owner.adColonyAd = ad;
    }
    // request not filled
    @Override
    public void k(com.adcolony.sdk.m zone) {
        Log.d("AdNetwork_Interstital", "onRequestNotFilled  "+zone.b(zone.a));

    }
    // opened
    @Override
    public void i() {
        Log.d("AdNetwork_Interstital", "onOpened");

    }
    // expiring
    @Override
    public void f() {
        Log.d("AdNetwork_Interstital", "onExpiring");

    }
}
