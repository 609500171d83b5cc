/*
 * Starts the initialization of one mediation adapter from an initialization response entry and
 * reports its progress through an event sender. A null config is logged, tracked as a missing
 * adapter, and handled no further. Otherwise a start event is sent and header-bidder configs are
 * registered in the instantiation store under their network name. The config's initialize then
 * runs with a logger listener, and that same listener also receives any throwable the call raises.
 */
package com.unity3d.mediation;

import ai.calnovex.sdk.d;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.tracking.EventSender;

import java.util.Map;

public final class AdapterInitializer {
    public final EventSender eventSender;
    public final String gameId;
    public final InstantiationStore instantiationStore;

    public AdapterInitializer(String gameId, EventSender eventSender, InstantiationStore instantiationStore) {
        this.eventSender = eventSender;
        this.gameId = gameId;
        this.instantiationStore = instantiationStore;
    }

    public final void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass, AdNetworkConfig adNetworkConfig, Map<String, String> parameters) {
        AdNetwork adNetwork = d.toAdNetwork(adapterClass.getAdnetworkName());
        // A null config means no initializer exists for this network, so the return below skips
        // the start event, registration and initialization.
        if (adNetworkConfig == null) {
            com.google.android.gms.common.internal.service.MediationLog.info(ai.calnovex.sdk.data.model.b.newStringBuilder("Initialization adapter for the following SDK does not exist: ").append(adapterClass.getAdnetworkName().name()).append(".").toString());
            this.eventSender.trackAdapterMissing(this.gameId, MediationAdapter.class, "00000000-0000-0000-0000-000000000000", null, adNetwork);
            return;
        }
        this.eventSender.sendAdapterInitializationStarted(this.gameId, adNetwork, parameters, adapterClass.getUsageType());
        // Only header-bidder entries are put in the store, keyed by the config's own network name
        // rather than by the response entry's name.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            this.instantiationStore.putInstance(adNetworkConfig.getAdNetworkName().name(), adNetworkConfig);
        }
        AdapterInitLogger initializationListener = new AdapterInitLogger(this.gameId, parameters, adNetworkConfig, this.eventSender);
        // Anything initialize throws, Errors included, is reported to the same listener as an
        // UNKNOWN init failure with the throwable's message, which may be null, so nothing
        // propagates to the caller.
        try {
            adNetworkConfig.initialize(initializationListener, parameters);
        } catch (Throwable th) {
            initializationListener.onInitFailed(AdapterInitializationError.UNKNOWN, th.getMessage());
        }
    }
}
