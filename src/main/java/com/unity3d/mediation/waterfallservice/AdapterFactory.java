package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Gives the waterfall one adapter per ad network for an ad format.
 *
 * @param <T> the network ad type the adapter loads.
 */
public interface AdapterFactory<T> {
    /**
     * @throws IllegalArgumentException when no adapter serves the network.
     */
    WaterfallAdapter<T> createAdapter(AdNetwork adNetwork) throws IllegalArgumentException;

    /**
     * Takes no network, so it names one class for the whole factory.
     */
    Class<?> getAdapterClass();
}
