// Stand-in for Facebook Audience Network's RewardedVideoAd: loads at once; after show() the main
// thread hears impression, click, completed (unless a test closes it early) and closed on the
// listener attached through the load config builder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private static volatile boolean closedEarly;

    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Test control: later shows are closed by the user before the video completes. */
    public static void closeBeforeCompletion(boolean early) {
        closedEarly = early;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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
        RewardedVideoAdListener l = listener;
        if (!loaded) {
            if (l != null) {
                l.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "Ad was not loaded"));
            }
            return false;
        }
        loaded = false;
        boolean early = closedEarly;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onLoggingImpression(this);
                l.onAdClicked(this);
                if (!early) {
                    l.onRewardedVideoCompleted();
                }
                l.onRewardedVideoClosed();
            });
        }
        return true;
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
