/*
 * Reads showListener and interstitialAd from the handler when the task runs, not when it is built,
 * then reports the close through onInterstitialClosed.
 */
package androidx.room;

import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Tells the interstitial show listener the ad closed (posted with type 3).
 */
public final class InterstitialClosedTask implements Runnable {
    /**
     * Must be an InterstitialAdEventHandler, because run casts it without a check.
     */
    public final Object target;
    public final int type;

    public InterstitialClosedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) target;
        handler.showListener.onInterstitialClosed(handler.interstitialAd);
    }
}
