/*
 * Fetches an ad unit's configuration from the instantiation service and checks that the response
 * carries an ad unit of the requested format. When a tracker is present, it reports requested,
 * succeeded and failed events. requestConfiguration wraps fetchConfiguration, which makes the
 * service call and turns an IOException into an SdkException. requestConfiguration then turns
 * every failure into an AdLoadException carrying a LoadError.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.EventTracker;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Retrieves configurations from the Ad Unit Instantiation service.
 */
public final class AdUnitConfigLoader implements ConfigurationRequester {
    public final InstantiationServiceClient instantiationService;
    /**
     * May be null; every tracking call is guarded, so loading still works without it.
     */
    public final EventTracker eventTracker;

    public AdUnitConfigLoader(
            InstantiationServiceClient instantiationService,
            EventTracker eventTracker) {
        this.instantiationService = instantiationService;
        this.eventTracker = eventTracker;
    }

    @Override
    public final Sdk.ConfigurationResponse requestConfiguration(
            AdObjectData loadRequest,
            String requestId,
            ArrayList<AdNetworkToken> tokens,
            String installationId) throws AdLoadException {
        try {
            // Fetch configuration
            Sdk.ConfigurationResponse configResponse = fetchConfiguration(loadRequest, tokens, requestId, installationId);
            com.google.android.gms.common.internal.service.MediationLog.verbose(configResponse.toString());
            Sdk.ConfigurationResponse.AdUnit adUnit = configResponse.getAdUnit();

            // A missing or wrong-format ad unit raises an SdkException inside the try, so the
            // catch below reports it as NETWORK_ERROR, the same as a connectivity failure.
            if (!configResponse.hasAdUnit()) {
                throw new SdkException("Requested Ad Unit was not found.");
            }
            // The format must equal the one the caller put in loadRequest; for example, a banner
            // configuration returned for an interstitial request is rejected.
            if (!adUnit.getAdUnitFormat().equals(loadRequest.instantiationAdUnitFormat)) {
                throw new SdkException("Requested Ad Unit has incorrect format.");
            }

            // Success is tracked only after both checks pass.
            if (eventTracker != null) {
                eventTracker.trackAdUnitConfigurationRequestSuccess(loadRequest.gameId, loadRequest.adUnitId, requestId, installationId);
            }

            return configResponse;
        }
        catch (SdkException configException) {
            // Catches the SdkException from fetchConfiguration or from the two checks, and appends
            // its text to the message.
            throw new AdLoadException("Exception raised while retrieving the Ad Unit Configuration: " + configException, LoadError.NETWORK_ERROR);
        }
        catch (Exception genericException) {
            // Any other exception, such as a runtime failure while reading the request or
            // response, is reported as UNKNOWN.
            throw new AdLoadException(
                    "Unknown error occurred while making load request in ad unit: " + genericException,
                    LoadError.UNKNOWN);
        }
    }

    public final Sdk.ConfigurationResponse fetchConfiguration(
            AdObjectData loadRequestData,
            ArrayList<AdNetworkToken> tokens,
            String requestId,
            String installationId) throws SdkException {
        try {
            if (eventTracker != null) {
                eventTracker.trackAdUnitConfigurationRequested(loadRequestData.gameId, loadRequestData.adUnitId, requestId, installationId);
            }
            // The request's fields are passed through unchanged, along with the caller's tokens
            // and installation id.
            return instantiationService.getConfiguration(
                    loadRequestData.gameId,
                    loadRequestData.adUnitId,
                    loadRequestData.bundleId,
                    tokens,
                    loadRequestData.privacyInformation,
                    loadRequestData.scrubPii,
                    installationId);
        } catch (IOException ioException) {
            // Only an IOException is tracked as a failed request; other exceptions from the
            // service propagate without a failure event, and from requestConfiguration they end up
            // as UNKNOWN.
            if (eventTracker != null) {
                eventTracker.trackAdUnitConfigurationRequestFailed(
                        loadRequestData.gameId, loadRequestData.adUnitId, requestId, installationId);
            }
            // The IOException is kept as the cause.
            throw new SdkException(
                    "Failed to fetch Ad Unit due to connectivity issues: " + ioException.getMessage(),
                    ioException);
        }
    }
}
