// Stand-in for Google Analytics for Firebase's flag table (shrunk name i2): b_4 is the flag the callables read.
package com.google.android.gms.measurement.internal;

public final class i2 {
    public static final h2 b_4 = new h2("measurement.flag");
}
