package kotlin.ranges;

/** Int range that androidx.room.c checks radixes against; it hands on to kotlin's IntRange. */
public final class c {
    private final IntRange range;

    /**
     * Both ends are kept inclusive by the IntRange underneath.
     */
    public c(int first, int last) {
        this.range = new IntRange(first, last);
    }

    /**
     * True when value lies within first..last, both ends included.
     */
    public boolean e(int value) {
        return range.contains(value);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
