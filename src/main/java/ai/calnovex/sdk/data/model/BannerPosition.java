/*
 * Maps position codes 1 to 4 to their names and back, and offers small helpers for building
 * strings, single-entry maps and log lines. Two shared instances serve as g_2.a creators, and both
 * hand bundle parsing to az.c, so they behave alike.
 */
package ai.calnovex.sdk.data.model;

import android.os.Bundle;

import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.g_2;
import com.applovin.impl.sdk.v;

import java.util.HashMap;
import java.util.Objects;

public final class BannerPosition implements g_2.a {
    public static final BannerPosition CREATOR = new BannerPosition();
    public static final BannerPosition BUNDLE_CREATOR = new BannerPosition();

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Returns a new raw HashMap holding only the one given entry; a null key or value is stored as
     * given.
     */
    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Appends the text from g.b for the manager, then the separator, then the bundle's text to
     * source in that order. It then passes the whole builder content to logger.c under tag,
     * including anything source already held.
     */
    public static void reportEvent(com.applovin.impl.mediation.g mediationEventsManager, StringBuilder source,
            String separator, Bundle bundle, v logger, String tag) {
        source.append(com.applovin.impl.mediation.g.b(mediationEventsManager));
        source.append(separator);
        source.append(bundle);
        logger.c(tag, source.toString());
    }

    /**
     * Codes outside 1 to 4, such as 0 or 5, give the four-letter text "null", not a null
     * reference.
     */
    public static String nameOf(int i) {
        switch (i) {
            case 1:
                return "TOP_BANNER";
            case 2:
                return "BOTTOM_BANNER";
            case 3:
                return "CENTER_MODAL";
            case 4:
                return "FULL_SCREEN";
            default:
                return "null";
        }
    }

    /**
     * Inverse of nameOf for codes 1 to 4. Matching is exact and case-sensitive, so "CENTER_MODAL"
     * gives 3, while "center_modal" or any other name throws IllegalArgumentException with that
     * name appended.
     */
    public static int valueOfName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("TOP_BANNER")) {
            return 1;
        }
        if (str.equals("BOTTOM_BANNER")) {
            return 2;
        }
        if (str.equals("CENTER_MODAL")) {
            return 3;
        }
        if (str.equals("FULL_SCREEN")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.onesignal.WebViewManager.Position.".concat(str));
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return az.c(bundle);
    }
}
