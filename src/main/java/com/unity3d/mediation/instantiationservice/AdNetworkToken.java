/*
 * Immutable holder for one network's header-bidding token, plus its parameters and the adapter and
 * network SDK versions; getConfiguration takes these in a list.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

/**
 * A network's header-bidding token with the adapter facts sent beside it.
 */
public final class AdNetworkToken {
    public final Enums.AdNetworkName adNetwork;
    public final String token;
    public final Map<String, String> parameters;
    public final String adapterVersion;
    public final String sdkVersion;

    public AdNetworkToken(Enums.AdNetworkName adNetwork, String token, Map<String, String> parameters,
                          String adapterVersion, String sdkVersion) {
        this.adNetwork = adNetwork;
        this.token = token;
        // The map is stored as given, not copied, so later changes by the caller still show here.
        this.parameters = parameters;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
