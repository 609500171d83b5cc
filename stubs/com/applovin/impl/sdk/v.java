// Stand-in for AppLovin's SDK logger (shrunk name v): c(tag, message) writes a debug log line.
package com.applovin.impl.sdk;

import android.util.Log;

public final class v {
    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
