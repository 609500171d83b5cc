package com.google.android.material.textfield;

import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Bundled task (shrunk lambda). Type 2: tells the interstitial show listener the ad showed.
 */
public final class e implements Runnable {
    public final Object a;
    public final int b;

    public e(Object target, int type) {
        this.a = target;
        this.b = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) a;
        handler.showListener.onInterstitialShowed(handler.interstitialAd);
    }
}
