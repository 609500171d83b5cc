package com.unity3d.mediation;

import ai.calnovex.sdk.d;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.tracking.EventSender;

import java.util.Map;

/**
 * Starts one network adapter's initialization and reports its progress through the event sender.
 */
public final class AdapterInitializer {
    public final EventSender tracker;
    public final String placementId;
    public final InstantiationStore adapterStore;

    public AdapterInitializer(String placementId, EventSender eventSender, InstantiationStore instantiationStore) {
        this.tracker = eventSender;
        this.placementId = placementId;
        this.adapterStore = instantiationStore;
    }

    public final void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass, AdNetworkConfig adNetworkConfig, Map<String, String> map) {
        AdNetwork adNetwork = d.p(adapterClass.getAdnetworkName());
        // A null config means the adapter is not available; this is logged and reported as
        // missing, and nothing is initialized.
        if (adNetworkConfig == null) {
            com.google.android.gms.common.internal.service.b.f(ai.calnovex.sdk.data.model.b.a("Initialization adapter for the following SDK does not exist: ").append(adapterClass.getAdnetworkName().name()).append(".").toString());
            this.tracker.trackAdapterMissing(this.placementId, MediationAdapter.class, "00000000-0000-0000-0000-000000000000", null, adNetwork);
            return;
        }
        this.tracker.sendAdapterInitializationStarted(this.placementId, adNetwork, map, adapterClass.getUsageType());
        // Only header-bidder adapters are stored, keyed by network name.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            this.adapterStore.putInstance(adNetworkConfig.getAdNetworkName().name(), adNetworkConfig);
        }
        AdapterInitLogger initializationListener = new AdapterInitLogger(this.placementId, map, adNetworkConfig, this.tracker);
        // Any exception from the adapter goes to the failure callback instead, so one adapter
        // cannot stop the caller from initializing others.
        try {
            adNetworkConfig.initialize(initializationListener, map);
        } catch (Throwable th) {
            initializationListener.onInitFailed(AdapterInitializationError.UNKNOWN, th.getMessage());
        }
    }
}
