// Stand-in for AdColony's SDK controller (shrunk name a0): d() gives it, p() its event tracker, whose
// d(action, value, label, success) records one event as a log line.
package com.adcolony.sdk;

import android.util.Log;

public final class a0 {
    private static final a0 CONTROLLER = new a0();
    private final a tracker = new a();

    public static a0 d() {
        return CONTROLLER;
    }

    public a p() {
        return tracker;
    }

    public static final class a {
        public void d(int action, int value, String label, boolean success) {
            Log.d("AdColony", "event " + action + " value " + value + " " + label + " success " + success);
        }
    }
}
