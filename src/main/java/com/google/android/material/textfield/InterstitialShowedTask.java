/*
 * Runnable that passes a shown event from an interstitial event handler to that handler's show
 * listener.
 */
package com.google.android.material.textfield;

import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Tells the interstitial show listener the ad showed (posted with type 2).
 */
public final class InterstitialShowedTask implements Runnable {
    public final Object target;
    public final int type;

    public InterstitialShowedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) target;
        // Both fields are read when the task runs, so it reports whatever listener and ad the
        // handler holds at that moment.
        handler.showListener.onInterstitialShowed(handler.interstitialAd);
    }
}
