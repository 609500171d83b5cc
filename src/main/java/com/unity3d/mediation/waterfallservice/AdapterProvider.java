package com.unity3d.mediation.waterfallservice;

/**
 * Finds the adapter for a line item, tracking a missing one.
 */
public interface AdapterProvider {
    /**
     * Gets the game, ad unit and waterfall ids so a missing adapter can be tracked against them.
     */
    WaterfallAdapter getAdapter(String gameId, String adUnitId, String waterfallId, WaterfallLineItem lineItem,
                                AdapterFactory factory);
}
