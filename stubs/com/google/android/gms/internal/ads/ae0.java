// Stand-in for a Google Mobile Ads static holder (shrunk name ae0): y is an int setting.
package com.google.android.gms.internal.ads;

public final class ae0 {
    public static int y;
}
