// Shared part of the Facebook Audience Network full-screen ad stand-ins (InterstitialAd, RewardedVideoAd):
// loads at once (no fill without a placement id); show() posts the ad's callbacks to the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    void load() {
        // Loads with no network request and calls back at once, unlike Audience Network, which
        // loads asynchronously.
        loaded = placementId != null && !placementId.isEmpty();
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        L l = listener;
        if (!loaded) {
            if (l != null) {
                l.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "Ad was not loaded"));
            }
            return false;
        }
        loaded = false;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(showCallbacks(l));
        }
        return true;
    }

    /** The listener calls a show makes, in a real show's order. */
    abstract Runnable showCallbacks(L l);
}
