/*
 * Static helpers that append four strings, check a two-valued flag, and turn integer codes into
 * names: 1 to 10 for JSON token kinds and 1 to 8 for ad loading states, with the text "null" for
 * anything else.
 */
package ai.calnovex.sdk.data.model;

public final class StateNames {
    /**
     * Appends in argument order; a null argument is appended as the text "null".
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Returns 1 and 2 unchanged; any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static int normalizeFlag(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 2;
    }

    /**
     * Codes follow token order; for example, 3 gives BEGIN_OBJECT and 10 gives END_DOCUMENT, while
     * 0 or 11 gives "null".
     */
    public static String nameOf(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String adStateName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "READY_TO_LOAD";
        }
        if (i == 3) {
            return "STARTED_LOADING";
        }
        if (i == 4) {
            return "FIRST_AUCTION";
        }
        if (i == 5) {
            return "AUCTION";
        }
        if (i == 6) {
            return "LOADING";
        }
        if (i == 7) {
            return "RELOADING";
        }
        // Codes outside 1 to 8 give the text "null"; only 8 reaches the final return.
        if (i != 8) {
            return "null";
        }
        return "LOADED";
    }
}
