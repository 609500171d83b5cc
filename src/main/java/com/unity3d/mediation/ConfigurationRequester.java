/*
 * Contract for fetching one load's server configuration from the request data, request id, bidding
 * tokens and installation id, returning the response or throwing AdLoadException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

public interface ConfigurationRequester {
    Sdk.ConfigurationResponse requestConfiguration(
            AdObjectData adObjectData,
            String requestId,
            ArrayList<AdNetworkToken> tokens,
            String installationId) throws AdLoadException;
}
