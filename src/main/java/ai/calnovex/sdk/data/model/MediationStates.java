/*
 * Names state codes 1 to 6 in two variants, one that throws on unknown codes and one that falls
 * back to text, and offers a log helper and a small hash helper.
 */
package ai.calnovex.sdk.data.model;

import com.google.android.gms.internal.ads.b21;

public final class MediationStates {
    public static void logKeyValue(String prefix, int value, String tag) {
        // Concatenates prefix and value, so "count=" and 3 give "count=3", and passes tag first to
        // b21.e.
        b21.e(tag, prefix + value);
    }

    public static int hashCombine(String key, int offset, int multiplier) {
        // For key "ab", offset 1 and multiplier 31: "ab".hashCode() is 3105, plus 1 is 3106, times
        // 31 is 96286. Large results wrap around as int.
        return (key.hashCode() + offset) * multiplier;
    }

    public static String nameOf(int state) {
        if (state == 1) {
            return "STATE_NOT_INITIALIZED";
        }
        if (state == 2) {
            return "STATE_READY_TO_LOAD";
        }
        if (state == 3) {
            return "STATE_AUCTION";
        }
        if (state == 4) {
            return "STATE_LOADING_SMASHES";
        }
        if (state == 5) {
            return "STATE_READY_TO_SHOW";
        }
        // throw null raises NullPointerException, so codes outside 1 to 6 fail here, unlike
        // stateName.
        if (state != 6) {
            throw null;
        }
        return "STATE_SHOWING";
    }

    public static String stateName(int state) {
        if (state == 1) {
            return "STATE_NOT_INITIALIZED";
        }
        if (state == 2) {
            return "STATE_READY_TO_LOAD";
        }
        if (state == 3) {
            return "STATE_AUCTION";
        }
        if (state == 4) {
            return "STATE_LOADING_SMASHES";
        }
        if (state == 5) {
            return "STATE_READY_TO_SHOW";
        }
        // Out-of-range codes yield the text "null" rather than failing.
        if (state != 6) {
            return "null";
        }
        return "STATE_SHOWING";
    }
}
