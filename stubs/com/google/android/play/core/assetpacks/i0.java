// Stand-in for kotlinx.coroutines' Symbol as shrunk into Play Core's package (name i0): a named marker object.
package com.google.android.play.core.assetpacks;

public final class i0 {
    public final String a;

    public i0(String symbol) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + '>';
    }
}
