/*
 * Makes waterfall adapters for banner ads. Each adapter looks up the network's banner adapter
 * through MediationAdaptersManager and, when asked to load, creates a banner ad for the stored
 * activity, size and controller.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

public final class BannerAdapterWaterfallFactory implements AdapterFactory<MediationBannerAd> {
    public final Activity activity;
    public final BannerAdViewSize adViewSize;
    public final BannerAdController controller;

    public BannerAdapterWaterfallFactory(Activity activity, BannerAdViewSize adViewSize, BannerAdController controller) {
        this.activity = activity;
        this.adViewSize = adViewSize;
        this.controller = controller;
    }

    @Override
    public final Class<MediationBannerAdapter> getAdapterClass() {
        return MediationBannerAdapter.class;
    }

    @Override
    public final WaterfallAdapter<MediationBannerAd> createAdapter(AdNetwork
                                                                            adNetwork)
            throws IllegalArgumentException {
        // The lookup runs once per createAdapter call, not once per load, so any
        // IllegalArgumentException from it surfaces here, before any load.
        MediationBannerAdapter adapter =
                MediationAdaptersManager.INSTANCE.getBannerAdapterForAdNetwork(adNetwork);
        // The waiter is completed synchronously with whatever createBannerAd returns, using the
        // load parameters of that call.
        return (waiter, loadParameters) -> waiter.complete(adapter.createBannerAd(activity, adViewSize, controller, loadParameters));
    }
}
