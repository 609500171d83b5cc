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
            Waterfall waterfallItem,
            LoadCallback callback,
            AdObjectData<A> loadRequest,
            WaterfallConfig trackingParams,
            String auctionId,
            final long timeoutMillis,
            int index);
}
