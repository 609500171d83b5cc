package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import com.bumptech.glide.load.engine.AdapterInitConfig;

/**
 * Contract each mediation adapter implements: initialize first, then load ads.
 */
public interface MediationAdapter {
    void initialize(Context context, InitializationCallback params, AdapterInitConfig callback);

    void loadAd(Context context, TokenCallback params);
}
