// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: banner and native ad events,
// each a no-op until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
