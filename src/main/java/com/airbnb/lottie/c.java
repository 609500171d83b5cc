package com.airbnb.lottie;

import android.content.Context;

/**
 * The mediation SDK's holder of the application context handed to network adapters (shrunk name).
 */
public final class c {
    public final Context a;

    public c(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
