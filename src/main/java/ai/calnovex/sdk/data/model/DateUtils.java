/*
 * Small static helpers: reading the wall-clock time, appending a number between two strings, and
 * naming codes 1 to 6.
 */
package ai.calnovex.sdk.data.model;

import java.util.Date;

public final class DateUtils {
    /**
     * Milliseconds since the Unix epoch, read through a fresh Date.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * For example, prefix "t=", value 5 and suffix "ms" add "t=5ms" to the builder.
     */
    public static void appendValues(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static String nameOf(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        // Any code outside 1 to 6, such as 0 or 7, yields the text "null".
        if (i != 6) {
            return "null";
        }
        return "TEMPORARILY_UNMETERED";
    }
}
