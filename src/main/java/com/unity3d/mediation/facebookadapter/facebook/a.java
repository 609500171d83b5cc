package com.unity3d.mediation.facebookadapter.facebook;

import android.content.Context;

import com.bumptech.glide.load.engine.AdapterInitConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The Facebook adapter's shared initialization helper (shrunk name): keeps the latest adapter
 * config and starts Audience Network with the mediation service string.
 */
public final class a {
    public static final a a_5 = new a();

    public volatile AdapterInitConfig config;

    public final void c(AdapterInitConfig config) {
        this.config = config;
    }

    /** @return the mediation service string Audience Network is initialized with. */
    public final String a() {
        return "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.0.0";
    }

    public final void b(Context context, AudienceNetworkAds.InitListener listener, String mediationService) {
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(listener)
                .withMediationService(mediationService)
                .initialize();
    }
}
