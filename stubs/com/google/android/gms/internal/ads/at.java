// Stand-in for a Google Mobile Ads flag (shrunk name at): a is the verbose-logging flag, e() its current value.
package com.google.android.gms.internal.ads;

public final class at {
    public static final at a = new at(Boolean.FALSE);
    public volatile Object b;

    public at(Object value) {
        this.b = value;
    }

    public Object e() {
        return b;
    }
}
