package androidx.room;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InterstitialAdEventHandler;

public final class a implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int c;
    public final Object d;

    @Override
    public final void run() {
        // d must have the type that the selected case casts to, or run() throws
        // ClassCastException.
        switch (c) {
            case 0:
                androidx.core.os.h.d(this.d);
                com.fyber.offerwall.m.g(null, "this$0");
                // Case 0 never returns normally: throw null raises a NullPointerException.
                throw null;
            case 1:
                BannerAdView.emptyView((BannerAdView) this.d);
                return;
            // Any c other than 0 or 1 lands here.
            default: {
                InterstitialAdEventHandler source = (InterstitialAdEventHandler) this.d;
                ImpressionEventPublisher.publish(source.adUnitId, new ImpressionData(source.impressionBuilder));
                return;
            }
        }
    }

    public a(Object target, int type) {
        this.c = type;
        this.d = target;
    }
}
