// Stand-in for Google Analytics for Firebase's flag definition (shrunk name h2): a flag's name.
package com.google.android.gms.measurement.internal;

public final class h2 {
    public final String a;

    public h2(String name) {
        this.a = name;
    }
}
