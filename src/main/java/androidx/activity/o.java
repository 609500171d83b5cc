package androidx.activity;

import java.util.Collections;
import java.util.List;

/** Shrunk collection and exception helpers that the merged room classes call (Kotlin's listOf and addSuppressed). */
public final class o {
    public static <T> List<T> f(T element) {
        return Collections.singletonList(element);
    }

    public static void a(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
