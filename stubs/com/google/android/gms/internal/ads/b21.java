// Stand-in for the Google Mobile Ads logger (shrunk name b21): e(tag, message) writes an error log line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class b21 {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
