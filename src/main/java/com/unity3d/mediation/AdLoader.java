package com.unity3d.mediation;

import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * Loads ads of a particular type.
 *
 * @param <A> The type of the loaded ad.
 */
public interface AdLoader<A> {
    /**
     * Loads an ad.
     */
    void load(
            Waterfall waterfall,
            LoadCallback callback,
            AdObjectData<A> adObjectData,
            WaterfallConfig waterfallConfig,
            String requestId,
            final long loadStartTime,
            int loadCount);
}
