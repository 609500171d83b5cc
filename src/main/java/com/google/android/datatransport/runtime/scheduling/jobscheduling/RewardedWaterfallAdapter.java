/*
 * Loads one rewarded ad for a mediation waterfall. load asks the RewardedAdAdapter to build a
 * network ad for the factory's activity, using this line item's parameters. It then starts loading
 * that ad with a RewardedWaterfallCallback that holds both the waiter and the ad.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.unity3d.mediation.RewardedAdapterFactory;
import com.unity3d.mediation.RewardedWaterfallCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;
import com.unity3d.mediation.waterfallservice.ResultWaiter;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

import java.util.Map;

/**
 * The waterfall adapter for one rewarded line item, which creates the
 * network ad and loads it into the waiter.
 */
public final class RewardedWaterfallAdapter implements WaterfallAdapter<MediationRewardedAd> {
    public final RewardedAdapterFactory factory;
    public final RewardedAdAdapter adapter;

    public RewardedWaterfallAdapter(RewardedAdapterFactory factory, RewardedAdAdapter adapter) {
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    public final void load(ResultWaiter waiter, Map<String, String> parameters) {
        // factory.activity is read at each load, so whatever activity the factory holds at that
        // moment is used.
        MediationRewardedAd ad = adapter.create(factory.activity, parameters);
        ad.load(new RewardedWaterfallCallback(waiter, ad));
    }
}
