package com.airbnb.lottie;

import android.content.Context;

/**
 * The mediation SDK's holder of the application context handed to network adapters.
 */
public final class ApplicationContextHolder {
    public final Context applicationContext;

    public ApplicationContextHolder(Context context) {
        // Uses the given context when getApplicationContext returns null, so a non-null context
        // always gives a non-null field.
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
