// Stand-in for Facebook Audience Network's InterstitialAd: loads at once; after show() the main
// thread hears displayed, impression, click and dismissed on the listener attached through the load
// config builder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (placementId == null || placementId.isEmpty()) {
            loaded = false;
            if (listener != null) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
            return;
        }
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        InterstitialAdListener l = listener;
        if (!loaded) {
            if (l != null) {
                l.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "Ad was not loaded"));
            }
            return false;
        }
        loaded = false;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onInterstitialDisplayed(this);
                l.onLoggingImpression(this);
                l.onAdClicked(this);
                l.onInterstitialDismissed(this);
            });
        }
        return true;
    }

    public final class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public static final class InterstitialLoadAdConfig {
    }
}
