// Stand-in for StartApp's com.startapp.sdk.adsbase.Ad (the ad network's SDK can't be had here): an ad's
// readiness and the message of its last failed load.
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {
    protected final Context context;
    protected boolean ready;
    protected String errorMessage;

    protected Ad(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return ready;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
