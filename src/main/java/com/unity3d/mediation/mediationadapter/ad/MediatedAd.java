package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/**
 * One network ad as the waterfall loads and the ad unit shows it.
 *
 * @param <L> the load callback type the network reports to.
 * @param <S> the show callback type the network reports to.
 */
public interface MediatedAd<L extends LoadedAd, S extends ShownAd> {
    String getAdSourceInstance();

    /**
     * Takes the base callback types; the type parameters name what the network actually reports
     * to.
     */
    void load(LoadedAd callback);

    void show(Context context, ShownAd callback);
}
