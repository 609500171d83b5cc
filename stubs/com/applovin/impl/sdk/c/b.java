// Stand-in for AppLovin's event parameter (shrunk name c.b): a(key, value) pairs a key with a value.
package com.applovin.impl.sdk.c;

public final class b {
    public final String b;
    public final Long c;

    private b(String key, Long value) {
        this.b = key;
        this.c = value;
    }

    public static b a(String key, Long value) {
        return new b(key, value);
    }
}
