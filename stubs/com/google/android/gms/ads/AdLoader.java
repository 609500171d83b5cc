// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (an ad service is not rebuilt here).
// loadAd() fills at once with one native ad naming its ad unit, unless no ad unit id is set: then the
// AdListener hears onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill"));
            return;
        }
        // Fills at once with fixed text, unlike Google Mobile Ads, which loads asynchronously.
        NativeAd ad = new NativeAd("Ad: " + adUnitId, "Native ad for ad unit " + adUnitId, "Open") {
        };
        if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
        if (adListener != null) adListener.onAdLoaded();
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
