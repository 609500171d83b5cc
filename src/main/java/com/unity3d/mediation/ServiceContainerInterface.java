package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * What the initialization flow needs from the service container: applying the server's settings.
 */
public interface ServiceContainerInterface {
    /**
     * Takes the host names and SDK configuration from the server's initialization response.
     */
    void applyConfiguration(Sdk.HostNames hostNames, Sdk.InitializationResponse.SdkConfiguration sdkConfig);
}
