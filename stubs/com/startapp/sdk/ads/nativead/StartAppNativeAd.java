// Stand-in for StartApp's com.startapp.sdk.ads.nativead.StartAppNativeAd (an ad service is not rebuilt
// here): loadAd() fills at once with one native ad per the requested number and tells the listener.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    public void loadAd(int adsNumber, AdEventListener listener) {
        nativeAds.clear();
        for (int i = 1; i <= adsNumber; i++) {
            nativeAds.add(new NativeAdDetails("Ad " + i + ": " + context.getPackageName(), "Native ad " + i));
        }
        ready = !nativeAds.isEmpty();
        errorMessage = ready ? null : "No fill";
        if (listener == null) return;
        if (ready) listener.onReceiveAd(this);
        else listener.onFailedToReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
