package ai.calnovex.sdk;

/** toString helper of the calnovex model classes: appends the value and the closing char. */
public final class ToStringHelper {
    /**
     * Returns the whole builder's text, not only the appended part, and the builder stays changed.
     */
    public static String appendValueAndClose(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
