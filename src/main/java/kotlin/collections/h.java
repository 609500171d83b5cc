package kotlin.collections;

import java.util.Collection;

/** Collection helper (kotlin's collectionSizeOrDefault): a collection's size, else 10. */
public final class h {
    /**
     * Anything not a Collection is never iterated; it simply gets 10.
     */
    public static int x(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
