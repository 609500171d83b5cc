package androidx.appcompat.app;

import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Bundled task (shrunk lambda). Type 2: publishes an interstitial impression without impression
 * data, as impression reporting is off for it.
 */
public final class j implements Runnable {
    public final Object a;
    public final int b;

    public j(Object target, int type) {
        this.a = target;
        this.b = type;
    }

    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) a;
        ImpressionEventPublisher.publish(handler.adUnitId, null);
    }
}
