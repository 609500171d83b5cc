// Stand-in for Facebook Audience Network's InterstitialAd: loads at once; after show() the main
// thread hears displayed, impression, click and dismissed on the listener attached through the load
// config builder.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load();
    }

    @Override
    Runnable showCallbacks(InterstitialAdListener l) {
        return () -> {
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
            // Every show reports a click here, unlike Audience Network, which reports one only on
            // a tap.
            l.onAdClicked(this);
            l.onInterstitialDismissed(this);
        };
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
