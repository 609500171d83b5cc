// Stand-in for a Google Mobile Ads merged helper (shrunk name rn0); the int picks its role.
package com.google.android.gms.internal.ads;

public final class rn0 {
    public final int a;

    public rn0(int kind) {
        this.a = kind;
    }
}
