package androidx.appcompat.widget;

/** String-building helper that androidx.room.c calls: text, number, text. */
public final class v0 {
    /**
     * The int is appended in decimal; ("n=", 3, ";") gives "n=3;".
     */
    public static StringBuilder c(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }
}
