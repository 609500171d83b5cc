package androidx.core.os;

/** Helper reached only by task cases that end in {@code throw null}: it takes the value and does nothing. */
public final class h {
    /**
     * The body is empty: the argument is neither stored nor checked, and null is accepted.
     */
    public static void d(Object obj) {
    }
}
