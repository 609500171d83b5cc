/*
 * Runs one of three no-argument callbacks, chosen by callbackType. Type 0 notifies a banner click,
 * type 1 reports that initialization is complete, and any other value reports an interstitial
 * click through an event handler's show listener. The target must have the type that its case
 * casts to, or run throws ClassCastException.
 */
package com.unity3d.mediation;

public final class CallbackRunnable implements Runnable {
    // Selects which callback run() dispatches to the target.
    public final int callbackType;
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.callbackType = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.callbackType) {
            case 0:
                BannerAdView.notifyClicked((BannerAdView) this.target);
                return;
            case 1:
                ((IInitializationListener) this.target).onInitializationComplete();
                return;
            default:
                InterstitialAdEventHandler bridge = (InterstitialAdEventHandler) this.target;
                bridge.showListener.onInterstitialClicked(bridge.interstitialAd);
                return;
        }
    }
}
