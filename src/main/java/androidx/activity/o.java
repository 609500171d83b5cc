package androidx.activity;

import java.util.Collections;
import java.util.List;

/** Collection and exception helpers that the room tasks and helpers call (Kotlin's listOf and addSuppressed). */
public final class o {
    /**
     * The list is immutable, so add or set on it throws UnsupportedOperationException.
     */
    public static <T> List<T> f(T element) {
        return Collections.singletonList(element);
    }

    public static void a(Throwable error, Throwable suppressed) {
        // addSuppressed throws IllegalArgumentException on self-suppression, hence the identity
        // check.
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
