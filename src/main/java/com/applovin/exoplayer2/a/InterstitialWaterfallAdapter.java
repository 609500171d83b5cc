/*
 * Each load call creates a new network ad through the adapter, using the provider's activity and
 * the line item's parameters, then starts its load. The InterstitialWaterfallCallback it passes
 * holds both the waiter and that ad, so the result and the ad reach the waterfall together.
 * Nothing is kept between calls.
 */
package com.applovin.exoplayer2.a;

import com.unity3d.mediation.InterstitialAdapterProvider;
import com.unity3d.mediation.InterstitialWaterfallCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.waterfallservice.ResultWaiter;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

import java.util.Map;

/**
 * The waterfall adapter for one interstitial line item, which
 * creates the network ad and loads it into the waiter.
 */
public final class InterstitialWaterfallAdapter implements WaterfallAdapter<MediationInterstitialAd> {
    public final InterstitialAdapterProvider provider;
    public final InterstitialAdAdapter adapter;

    public InterstitialWaterfallAdapter(InterstitialAdapterProvider provider, InterstitialAdAdapter adapter) {
        this.provider = provider;
        this.adapter = adapter;
    }

    @Override
    public final void load(ResultWaiter waiter, Map<String, String> parameters) {
        // provider.activity is read at each load, so a later load uses the provider's current
        // activity.
        MediationInterstitialAd ad = adapter.create(provider.activity, parameters);
        ad.load(new InterstitialWaterfallCallback(waiter, ad));
    }
}
