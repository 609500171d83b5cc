package com.unity3d.mediation;

import java.util.LinkedHashMap;

/**
 * Fixed service addresses per endpoint.
 */
final public class ServiceUrls implements UrlProvider {
    public final LinkedHashMap<Endpoint, String> endpoints;

    public ServiceUrls() {
        // LinkedHashMap keeps endpoints in insertion order when iterated.
        endpoints = new LinkedHashMap<>();
        endpoints.put(Endpoint.INSTANTIATION, "https://mediation-instantiation.unityads.unity3d.com");
        endpoints.put(Endpoint.TRACKING, "https://mediation-tracking.unityads.unity3d.com");
        endpoints.put(Endpoint.DIAGNOSTICS, "https://mediation-tracking.unityads.unity3d.com");
        endpoints.put(Endpoint.S2S, "");
    }
}
