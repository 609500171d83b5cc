package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.MediationInitializationAdapter;
import com.unity3d.mediation.reporting.ReportingService;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Controller for the initialization process of the SDK.
 */
public final class InitializationManager implements SdkContext {
    public final SdkConfiguration configuration;
    public final InstantiationServiceClient instantiationClient;
    public final AdapterRegistry adapterRegistry;
    public final AdEventTracker trackingEvents;
    public final DiagnosticEventTracker tracker;
    public final com.airbnb.lottie.c scheduler;
    public final StateStore stateStore;
    public final ExecutorService executor;
    public final ReportingService reportingService;
    public final Context context;

    /**
     * Listeners wait here only until initialization finishes; the list is not synchronized.
     */
    public final ArrayList<IInitializationListener> initializationListeners;
    public final AtomicReference<InitializationState> initializationState;

    public String installationId;
    public InitializationData initializationData;
    public String stateName;

    public InitializationManager(SdkConfiguration configuration, InstantiationServiceClient instantiationClient,
                                 AdapterRegistry adapterRegistry, AdEventTracker trackingEvents,
                                 DiagnosticEventTracker tracker, com.airbnb.lottie.c scheduler,
                                 StateStore stateStore, ExecutorService executor,
                                 ReportingService reportingService, Context context) {
        this.configuration = configuration;
        this.instantiationClient = instantiationClient;
        this.adapterRegistry = adapterRegistry;
        this.trackingEvents = trackingEvents;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.stateStore = stateStore;
        this.executor = executor;
        this.reportingService = reportingService;
        this.context = context;

        initializationListeners = new ArrayList<>();
        initializationState = new AtomicReference<>(InitializationState.UNINITIALIZED);
        stateName = "UNINITIALIZED";
    }

    @Override
    public final void addListener(IInitializationListener initializationListener) {
        // A listener added while the SDK is uninitialized or initializing is queued. One added
        // after initialization is called at once, and in any other state it is neither queued nor
        // called.
        switch (initializationState.get()) {
            case UNINITIALIZED:
            case INITIALIZING:
                initializationListeners.add(initializationListener);
                break;
            case INITIALIZED:
                initializationListener.onInitializationComplete();
                break;
        }
    }

    public final AdapterInitializer createAdapterInitializer(com.airbnb.lottie.c provider,
                                                             Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            // An unknown network name throws IllegalArgumentException, which is caught below.
            AdNetwork adNetwork = ai.calnovex.sdk.d.p(adapterClass.getAdnetworkName());
            MediationInitializationAdapter adapter =
                    MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new NetworkAdapterInitializer(provider, adapter, adNetwork);
        } catch (IllegalArgumentException e) {
            // When no adapter can be obtained, the failure is logged and null is returned, so
            // callers must skip null initializers.
            com.google.android.gms.common.internal.service.b.d("AdapterFactory.getAdapter("
                    + adapterClass.getAdnetworkName().name() + ") failed with exception " + e.getMessage());
            return null;
        }
    }

    @Override
    public final String getInstallationId() {
        return installationId;
    }

    @Override
    public final String getAppKey() {
        // Returns stateName, which starts as "UNINITIALIZED".
        return stateName;
    }

    /**
     * Each queued listener is notified once, in the order it was added, and then the queue is
     * cleared so none is called again.
     */
    public final void notifyInitializationComplete() {
        for (IInitializationListener initializationListener : initializationListeners) {
            initializationListener.onInitializationComplete();
        }

        initializationListeners.clear();
    }
}
