package androidx.room;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.facebookadapter.FacebookInitializer;

/**
 * Bundled task (shrunk lambda). Type 2: the Facebook initializer stores a fresh bidder token.
 */
public final class r implements Runnable {
    public final Object a;
    public final Context b;
    public final int c;

    public r(Object target, Context context, int type) {
        this.a = target;
        this.b = context;
        this.c = type;
    }

    @Override
    public final void run() {
        FacebookInitializer initializer = (FacebookInitializer) a;
        initializer.bidToken.set(BidderTokenProvider.getBidderToken(b));
    }
}
