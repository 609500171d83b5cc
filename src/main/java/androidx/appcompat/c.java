package androidx.appcompat;

/**
 * String helper: appends three parts to a builder and returns the text.
 */
public final class c {
    private c() {
    }

    /**
     * Appends in order onto the caller's builder, which stays changed, and returns its whole text.
     */
    public static String f(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
