// Stand-in for WorkManager's AbstractFuture under its shrunk name a: only its Cancellation marker b.
package androidx.work.impl.utils.futures;

public abstract class a<V> {
    /** Held as the value of a cancelled future. */
    public static final class b {
    }
}
