/*
 * Runs one failure callback chosen by callbackType, with first as the receiver and second as the
 * error. Type 0 reports a banner refresh error and type 1 reports an SDK initialization failure.
 * Any other value reports an interstitial show failure, converting the adapter's show error first.
 * Each case casts first and second, so arguments of the wrong type throw ClassCastException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.io.IOException;

public final class ErrorCallbackRunnable implements Runnable {
    // Selects which failure callback run() dispatches.
    public final int callbackType;
    public final Object first;
    public final Object second;
    public final String message;

    public ErrorCallbackRunnable(Object first, Object second, String message, int type) {
        this.callbackType = type;
        this.first = first;
        this.second = second;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.callbackType) {
            case 0:
                BannerAdView bannerAdView = (BannerAdView) this.first;
                bannerAdView.listener.onBannerAdViewRefreshed(bannerAdView, (LoadError) this.second, this.message);
                return;
            case 1:
                IInitializationListener listener = (IInitializationListener) this.first;
                Throwable cause = (Throwable) this.second;
                // An IOException cause maps to NETWORK_ERROR; any other cause, null included, maps
                // to UNKNOWN, because instanceof is false for null.
                listener.onInitializationFailed(cause instanceof IOException ? SdkInitializationError.NETWORK_ERROR : SdkInitializationError.UNKNOWN, this.message);
                return;
            default:
                InterstitialAdEventHandler bridge = (InterstitialAdEventHandler) this.first;
                bridge.showListener.onInterstitialFailedShow(bridge.interstitialAd, ShowError.asShowError((AdapterShowError) this.second), this.message);
                return;
        }
    }
}
