package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import com.bumptech.glide.load.engine.AdapterInitConfig;

/**
 * Contract each mediation adapter implements: initialize first, then hand out a header-bidding token.
 */
public interface MediationAdapter {
    void initialize(Context context, InitializationCallback callback, AdapterInitConfig config);

    void fetchToken(Context context, TokenCallback callback);
}
