// Stand-in for IronSource's IronLog: its log channels; verbose(message) writes a verbose log line.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
