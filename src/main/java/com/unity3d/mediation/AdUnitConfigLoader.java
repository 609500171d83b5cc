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
    public final EventTracker trackingCallback;

    public AdUnitConfigLoader(
            InstantiationServiceClient instantiationService,
            EventTracker trackingCallback) {
        this.instantiationService = instantiationService;
        this.trackingCallback = trackingCallback;
    }

    /**
     * Every failure leaves as an AdLoadException. Any SdkException, including connectivity
     * failures and the missing-unit or wrong-format rejections below, maps to NETWORK_ERROR; any
     * other exception maps to UNKNOWN.
     */
    @Override
    public final Sdk.ConfigurationResponse requestConfiguration(
            AdObjectData loadRequest,
            String mediationSdkId,
            ArrayList<AdNetworkToken> instances,
            String requestId) throws AdLoadException {
        try {
            // Fetch configuration
            Sdk.ConfigurationResponse configResponse = fetchConfiguration(loadRequest, instances, mediationSdkId, requestId);
            // A null response throws a NullPointerException here, which ends up as UNKNOWN.
            com.google.android.gms.common.internal.service.MediationLog.verbose(configResponse.toString());
            Sdk.ConfigurationResponse.AdUnit adUnit = configResponse.getAdUnit();

            // Rejected responses are never tracked as success or as failure.
            if (!configResponse.hasAdUnit()) {
                throw new SdkException("Requested Ad Unit was not found.");
            }
            if (!adUnit.getAdUnitFormat().equals(loadRequest.instantiationAdUnitFormat)) {
                throw new SdkException("Requested Ad Unit has incorrect format.");
            }

            // The tracker is optional; null turns off all configuration tracking.
            if (trackingCallback != null) {
                trackingCallback.trackAdUnitConfigurationRequestSuccess(loadRequest.gameId, loadRequest.adUnitId, mediationSdkId, requestId);
            }

            return configResponse;
        }
        catch (SdkException configException) {
            throw new AdLoadException("Exception raised while retrieving the Ad Unit Configuration: " + configException, LoadError.NETWORK_ERROR);
        }
        catch (Exception genericException) {
            throw new AdLoadException(
                    "Unknown error occurred while making load request in ad unit: " + genericException,
                    LoadError.UNKNOWN);
        }
    }

    public final Sdk.ConfigurationResponse fetchConfiguration(
            AdObjectData loadRequestData,
            ArrayList<AdNetworkToken> instances,
            String mediationSdkId,
            String requestId) throws SdkException {
        try {
            if (trackingCallback != null) {
                // Tracked before the network call, so a request event exists even when the call
                // throws.
                trackingCallback.trackAdUnitConfigurationRequested(loadRequestData.gameId, loadRequestData.adUnitId, mediationSdkId, requestId);
            }
            return instantiationService.getConfiguration(
                    loadRequestData.gameId,
                    loadRequestData.adUnitId,
                    loadRequestData.bundleId,
                    instances,
                    loadRequestData.privacyInformation,
                    loadRequestData.scrubPii,
                    requestId);
        } catch (IOException ioException) {
            if (trackingCallback != null) {
                trackingCallback.trackAdUnitConfigurationRequestFailed(
                        loadRequestData.gameId, loadRequestData.adUnitId, mediationSdkId, requestId);
            }
            // The IOException is kept as the cause.
            throw new SdkException(
                    "Failed to fetch Ad Unit due to connectivity issues: " + ioException.getMessage(),
                    ioException);
        }
    }
}
