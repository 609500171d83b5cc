package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdapterCallback;
import com.unity3d.mediation.mediationadapter.AdapterRequest;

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
     * Starts an ad request on this network, reporting its outcome through callback within the
     * given timeout.
     */
    void startLoad(@NonNull AdapterRequest request,
                          @NonNull AdapterCallback callback, long timeout);
    /**
     * @return The adapter for the ad network.
     */
    @NonNull
    AdNetworkAdapter getAdapter();
}
