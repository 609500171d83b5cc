/*
 * Builds waterfall adapters for rewarded ads. For a given network it takes the rewarded adapter
 * from the shared adapters manager and wraps it with this factory, which holds the Activity.
 * getAdapterClass reports the adapter type that this factory produces.
 */
package com.unity3d.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

public final class RewardedAdapterFactory implements AdapterFactory<MediationRewardedAd> {
    @NonNull
    public final Activity activity;

    public RewardedAdapterFactory(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public final WaterfallAdapter<MediationRewardedAd>
    createAdapter(AdNetwork adNetwork) throws IllegalArgumentException {
        // The adapter lookup depends on the network passed in; the returned wrapper holds both
        // this factory and that adapter.
        final RewardedAdAdapter adapterInstance = MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork);
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.RewardedWaterfallAdapter(this, adapterInstance);
    }

    @Override
    public final Class<RewardedAdAdapter> getAdapterClass() {
        return RewardedAdAdapter.class;
    }
}
