package androidx.appcompat;

/** String-building helper that androidx.room.c calls: five texts in order. */
public final class a {
    /**
     * A null part is appended as the text "null", and the builder is returned so callers can keep
     * appending.
     */
    public static StringBuilder b(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
