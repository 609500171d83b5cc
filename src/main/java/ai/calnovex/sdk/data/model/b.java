/*
 * Each method forwards its arguments to the BannerPosition method of the same name and returns
 * that result unchanged.
 */
package ai.calnovex.sdk.data.model;

import java.util.HashMap;

/** Forwards to BannerPosition's string and map helpers. */
public final class b {
    public static StringBuilder newStringBuilder(String prefix) {
        return BannerPosition.newStringBuilder(prefix);
    }

    public static HashMap mapOf(String key, String value) {
        return BannerPosition.mapOf(key, value);
    }
}
