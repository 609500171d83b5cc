/*
 * When run, fetches an Audience Network bidder token for the stored context and hands it to the
 * initializer's bidToken through set. The token is fetched when the task runs, not when it is
 * built.
 */
package androidx.room;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.facebookadapter.FacebookInitializer;

/**
 * The Facebook initializer stores a fresh bidder token (posted with type 2).
 */
public final class BidderTokenTask implements Runnable {
    /**
     * Held as Object and cast in run, so it must be a FacebookInitializer or run throws
     * ClassCastException.
     */
    public final Object target;
    public final Context context;
    public final int type;

    public BidderTokenTask(Object target, Context context, int type) {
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
