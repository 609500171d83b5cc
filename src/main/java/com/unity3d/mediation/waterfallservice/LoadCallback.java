package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Hears each line item's outcome as the waterfall runs.
 *
 * @param <A> the loaded network ad type.
 */
public interface LoadCallback<A> {
    /**
     * Gets the whole line item as well as its id and network.
     */
    void onLineItemLoaded(A ad, String lineItemId, AdNetwork adNetwork, WaterfallLineItem lineItem,
                          Enums.UsageType usageType);

    /**
     * A failure carries no ad and no line item, only the id, network and usage type.
     */
    void onLineItemFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType);
}
