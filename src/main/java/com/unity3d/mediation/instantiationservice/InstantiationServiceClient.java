/*
 * Two calls to the instantiation service that return their response directly. initialize fetches
 * the SDK settings for a game and installation. getConfiguration fetches one ad unit's setup,
 * given the bidding tokens, privacy consents and PII flag.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyConsent;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Asks the instantiation service for the SDK settings and for an ad unit's configuration.
 */
public interface InstantiationServiceClient {
    Sdk.InitializationResponse initialize(String gameId, String installationId) throws IOException;

    /**
     * A transport failure in either call surfaces as IOException rather than a null response.
     */
    Sdk.ConfigurationResponse getConfiguration(String gameId, String adUnitId, String bundleId,
                                               ArrayList<AdNetworkToken> tokens,
                                               Map<PrivacyLaw, PrivacyConsent> privacy, boolean scrubPii,
                                               String installationId) throws IOException;
}
