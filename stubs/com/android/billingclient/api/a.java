// Stand-in for AdColony's AdColonyInterstitialListener, under the shrunk name the ad wrapper's
// AdColonyListener extends (the ad network's SDK can't be had here): j = request filled, k = request not
// filled, i = opened, f = expiring; each a no-op until overridden.
package com.android.billingclient.api;

public abstract class a {
    public void j(com.adcolony.sdk.i ad) {
    }

    public void k(com.adcolony.sdk.m zone) {
    }

    public void i() {
    }

    public void f() {
    }
}
