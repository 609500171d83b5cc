// Stand-in for the Google Mobile Ads logger (shrunk name jb0): zze(message) writes a debug log line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class jb0 {
    public static void zze(String message) {
        Log.d("Ads", message);
    }
}
