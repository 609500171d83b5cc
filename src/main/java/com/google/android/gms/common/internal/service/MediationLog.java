/*
 * Static wrappers over android.util.Log at five levels, all sharing TAG. Only error also takes a
 * Throwable, which is logged together with its stack trace.
 */
package com.google.android.gms.common.internal.service;

import android.util.Log;

/**
 * The mediation SDK's logger: everything goes to logcat under the UnityMediation tag.
 */
public final class MediationLog {
    public static final String TAG = "UnityMediation";

    private MediationLog() {
    }

    public static void debug(String message) {
        // String.valueOf turns a null message into "null", because Log throws on a null message.
        Log.d(TAG, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
