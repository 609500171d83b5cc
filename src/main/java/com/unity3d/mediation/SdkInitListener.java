/*
 * Defers an ad load until the SDK is ready: on success it runs the ad unit's load again with the
 * same listener, and on failure it reports SDK_NOT_INITIALIZED to that listener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Listener registered when an ad load is tried before the SDK is initialized.
 */
public final class SdkInitListener implements IInitializationListener {
    public final AbstractAdUnit adUnit;
    public final AdLoadListener adLoadListener;

    public SdkInitListener(AbstractAdUnit adUnit, AdLoadListener adLoadListener) {
        this.adUnit = adUnit;
        this.adLoadListener = adLoadListener;
    }

    @Override
    public final void onInitializationComplete() {
        adUnit.load(adLoadListener);
    }

    @Override
    public final void onInitializationFailed(SdkInitializationError error, String message) {
        // The initialization error value is dropped; only its message reaches the load listener.
        adLoadListener.onFailedLoad(LoadError.SDK_NOT_INITIALIZED, message);
    }
}
