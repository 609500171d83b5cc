package androidx.room;

import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Bundled task (shrunk lambda). Type 3: tells the interstitial show listener the ad closed.
 */
public final class m implements Runnable {
    public final Object target;
    public final int type;

    public m(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) target;
        handler.showListener.onInterstitialClosed(handler.interstitialAd);
    }
}
