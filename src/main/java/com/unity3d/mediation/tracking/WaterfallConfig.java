/*
 * Wraps one configuration response and reads the instance id, config version, waterfall id and A/B
 * variant id from it on each call, without caching.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * The identifiers of one loaded ad unit configuration that tracking events carry.
 */
public final class WaterfallConfig {
    public final Sdk.ConfigurationResponse configuration;

    public WaterfallConfig(Sdk.ConfigurationResponse configuration) {
        this.configuration = configuration;
    }

    public String getConfigurationResponseInstanceId() {
        return configuration.getInstanceId();
    }

    public String getConfigVersion() {
        return configuration.getConfigVersion();
    }

    /**
     * A null ad unit gives a null waterfall id instead of an exception.
     */
    public String getWaterfallId() {
        Sdk.ConfigurationResponse.AdUnit adUnit = configuration.getAdUnit();
        return adUnit == null ? null : adUnit.getWaterfall().getWaterfallId();
    }

    public String getAbVariantId() {
        return configuration.getAbVariantId();
    }
}
