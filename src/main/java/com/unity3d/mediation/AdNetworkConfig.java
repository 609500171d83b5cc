package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdFormat;
import com.unity3d.mediation.mediationadapter.InitializationCallback;
import com.unity3d.mediation.mediationadapter.TokenCallback;

import java.util.Map;

/**
 * Per-network settings used to initialise an adapter and start loads.
 */
public interface AdNetworkConfig {
    /**
     * @return The name of the ad network.
     */
    Enums.AdNetworkName getAdNetworkName();

    /**
     * @return {@link Map} of the config parameters. used during initializations
     */
    Map<String, String> getInitParameters();

    /**
     * Requests this network's header-bidding token, reporting it through callback within the
     * given timeout.
     */
    void fetchToken(@NonNull TokenCallback callback,
                          @NonNull AdFormat adFormat, long timeout);

    /**
     * Initializes the network, reporting the outcome through callback.
     */
    void initialize(InitializationCallback callback, Map initParameters);

    /**
     * @return The initialization state of the ad network's adapter.
     */
    @NonNull
    InitializationState getInitializationState();
}
