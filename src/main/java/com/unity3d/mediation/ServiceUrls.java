/*
 * Builds a map from each service channel to its base endpoint string, filled once in the
 * constructor; the LinkedHashMap keeps channels in insertion order.
 */
package com.unity3d.mediation;

import java.util.LinkedHashMap;

final public class ServiceUrls implements ServiceChannels {
    public final LinkedHashMap<Channel, String> endpoints;

    public ServiceUrls() {
        endpoints = new LinkedHashMap<>();
        endpoints.put(Channel.INSTANTIATION, "https://mediation-instantiation.unityads.unity3d.com");
        endpoints.put(Channel.TRACKING, "https://mediation-tracking.unityads.unity3d.com");
        // Diagnostics uses the same endpoint string as tracking.
        endpoints.put(Channel.DIAGNOSTICS, "https://mediation-tracking.unityads.unity3d.com");
        endpoints.put(Channel.S2S, "");
    }
}
