/*
 * BannerAdView.load registers one of these and starts loading only from onInitializationComplete.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Hears how SDK initialization ended.
 */
public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError error, String message);
}
