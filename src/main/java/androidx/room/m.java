package androidx.room;

import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Bundled task (shrunk lambda). Type 3: tells the interstitial show listener the ad closed.
 */
public final class m implements Runnable {
    public final Object a;
    public final int b;

    public m(Object target, int type) {
        this.a = target;
        this.b = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) a;
        handler.showListener.onInterstitialClosed(handler.interstitialAd);
    }
}
