package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;

/**
 * Screen transition played right after a startActivity from an Activity: d slides, e fades.
 */
public final class w0 {
    public static void d(Context context) {
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void e(Context context) {
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
