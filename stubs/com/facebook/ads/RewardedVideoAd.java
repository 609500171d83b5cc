// Stand-in for Facebook Audience Network's RewardedVideoAd: loads at once; after show() the main
// thread hears impression, click, completed (unless a test closes it early) and closed on the
// listener attached through the load config builder.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    private static volatile boolean closedEarly;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** Test control: later shows are closed by the user before the video completes. */
    public static void closeBeforeCompletion(boolean early) {
        closedEarly = early;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load();
    }

    @Override
    Runnable showCallbacks(RewardedVideoAdListener l) {
        boolean early = closedEarly;
        return () -> {
            l.onLoggingImpression(this);
            // Every show reports a click here, unlike Audience Network, which reports one only on
            // a tap.
            l.onAdClicked(this);
            if (!early) {
                l.onRewardedVideoCompleted();
            }
            l.onRewardedVideoClosed();
        };
    }

    public final class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig();
        }
    }

    public static final class RewardedVideoLoadAdConfig {
    }
}
