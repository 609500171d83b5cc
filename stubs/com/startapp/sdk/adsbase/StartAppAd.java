// Stand-in for StartApp's com.startapp.sdk.adsbase.StartAppAd (the interstitial; an ad service is not
// rebuilt here): loadAd() fills at once and tells the listener; showAd() shows a ready ad once.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
        super(context);
    }

    public void loadAd(AdEventListener listener) {
        ready = true;
        errorMessage = null;
        if (listener != null) listener.onReceiveAd(this);
    }

    public boolean showAd() {
        if (!ready) return false;
        ready = false;
        return true;
    }
}
