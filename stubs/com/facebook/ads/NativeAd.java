// Stand-in for Facebook Audience Network's NativeAd (an ad service is not rebuilt here): loadAd() fills
// at once with assets naming the placement, reporting media downloaded then loaded to the listener
// attached through the load config builder; without a placement id the listener hears onError (no fill).
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        if (placementId == null || placementId.isEmpty()) {
            loaded = false;
            if (listener != null) listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            return;
        }
        // Fills at once with text naming the placement, unlike Audience Network, which fetches
        // assets asynchronously.
        loaded = true;
        if (listener != null) {
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        }
    }

    public String getAdHeadline() {
        return loaded ? "Ad: " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Native ad for placement " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public final class NativeAdLoadConfigBuilder {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig();
        }
    }

    public static final class NativeLoadAdConfig {
    }
}
