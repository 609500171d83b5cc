package com.google.android.gms.common.internal.service;

import android.util.Log;

/**
 * The mediation SDK's logger (shrunk name): d debug, e verbose, f info, h warning, g error.
 */
public final class b {
    public static final String TAG = "UnityMediation";

    private b() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void f(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void h(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void g(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
