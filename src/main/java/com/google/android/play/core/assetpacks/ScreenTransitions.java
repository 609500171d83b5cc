package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;

/**
 * Screen transition played right after a startActivity from an Activity: slide or fade.
 */
public final class ScreenTransitions {
    /**
     * A non-Activity context does nothing, since only an Activity can override its pending
     * transition.
     */
    public static void slide(Context context) {
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * This has to run right after startActivity to affect that transition.
     */
    public static void fade(Context context) {
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
