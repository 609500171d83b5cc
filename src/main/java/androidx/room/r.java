package androidx.room;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.facebookadapter.FacebookInitializer;

/**
 * Bundled task (shrunk lambda). Type 2: the Facebook initializer stores a fresh bidder token.
 */
public final class r implements Runnable {
    public final Object target;
    public final Context context;
    public final int type;

    public r(Object target, Context context, int type) {
        this.target = target;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void run() {
        FacebookInitializer initializer = (FacebookInitializer) target;
        initializer.bidToken.set(BidderTokenProvider.getBidderToken(context));
    }
}
