package androidx.room;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InterstitialAdEventHandler;

public final class a implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        // target must have the type that the selected case casts to, or run() throws
        // ClassCastException.
        switch (type) {
            case 0:
                androidx.core.os.h.d(this.target);
                com.fyber.offerwall.m.g(null, "this$0");
                // Case 0 never returns normally: throw null raises a NullPointerException.
                throw null;
            case 1:
                BannerAdView.emptyView((BannerAdView) this.target);
                return;
            // Any type other than 0 or 1 lands here.
            default: {
                InterstitialAdEventHandler source = (InterstitialAdEventHandler) this.target;
                ImpressionEventPublisher.publish(source.adUnitId, new ImpressionData(source.impressionBuilder));
                return;
            }
        }
    }

    public a(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
