package androidx.appcompat.app;

import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InterstitialAdEventHandler;

/**
 * Publishes an interstitial impression without impression
 * data, as impression reporting is off for it (posted with type 2).
 */
public final class InterstitialImpressionTask implements Runnable {
    public final Object target;
    public final int type;

    public InterstitialImpressionTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * type is not read. target must be an InterstitialAdEventHandler or the cast throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        InterstitialAdEventHandler handler = (InterstitialAdEventHandler) target;
        // The null second argument is the absent impression data.
        ImpressionEventPublisher.publish(handler.adUnitId, null);
    }
}
