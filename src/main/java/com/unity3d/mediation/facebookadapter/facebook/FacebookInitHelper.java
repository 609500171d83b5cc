package com.unity3d.mediation.facebookadapter.facebook;

import android.content.Context;

import com.bumptech.glide.load.engine.AdapterInitConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The Facebook adapter's shared initialization helper: keeps the latest adapter
 * config and starts Audience Network with the mediation service string.
 */
public final class FacebookInitHelper {
    public static final FacebookInitHelper INSTANCE = new FacebookInitHelper();

    /**
     * volatile so a config set on one thread is seen by adapters reading it on another.
     */
    public volatile AdapterInitConfig config;

    public final void setConfig(AdapterInitConfig config) {
        this.config = config;
    }

    /** @return the mediation service string Audience Network is initialized with. */
    public final String getMediationService() {
        // With mediationSdkVersion at its default "1.0.0" this yields "UNITY_1.0.0:1.0.0".
        return "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.0.0";
    }

    public final void initialize(Context context, AudienceNetworkAds.InitListener listener, String mediationService) {
        // The listener and mediation service must be on the builder before initialize() starts
        // Audience Network.
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(listener)
                .withMediationService(mediationService)
                .initialize();
    }
}
