/*
 * Builds interstitial waterfall adapters for one activity. For each requested network it looks up
 * the interstitial adapter in the shared adapters manager and wraps it, together with this
 * provider, in a waterfall adapter.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

public final class InterstitialAdapterProvider implements AdapterFactory<MediationInterstitialAd> {
    public final Activity activity;

    public InterstitialAdapterProvider(Activity activity) {
        this.activity = activity;
    }

    @Override // com.unity3d.mediation.waterfallservice.AdapterFactory
    public final WaterfallAdapter<MediationInterstitialAd> createAdapter(AdNetwork adNetwork) throws IllegalArgumentException {
        InterstitialAdAdapter interstitialAdAdapterForAdNetwork = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        // A new wrapper is made on every call; nothing is cached per network.
        return new com.applovin.exoplayer2.a.InterstitialWaterfallAdapter(this, interstitialAdAdapterForAdNetwork);
    }

    @Override // com.unity3d.mediation.waterfallservice.AdapterFactory
    public final Class<InterstitialAdAdapter> getAdapterClass() {
        return InterstitialAdAdapter.class;
    }
}
