/*
 * Drives SDK start-up. The first initialize call moves the shared state to INITIALIZING and
 * fetches settings for the game from the instantiation service on a background executor; the
 * settings are then applied and the network adapters initialized on the main thread. Listeners
 * gathered while the state is UNINITIALIZED or INITIALIZING wait in a list, which is drained and
 * cleared on success or failure. After success, new listeners are called at once, and a failure
 * sets FAILED, which lets a later initialize start over.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.reporting.ThrowableReporter;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Controller for the initialization process of the SDK.
 */
public final class InitializationManager implements SdkContext {
    public final ServiceContainerInterface serviceContainer;
    public final InstantiationServiceClient instantiationClient;
    public final InstantiationStore instantiationStore;
    public final EventTracker eventTracker;
    public final DiagnosticEventTracker eventSender;
    public final com.airbnb.lottie.ApplicationContextHolder contextHolder;
    public final TaskExecutor mainThreadExecutor;
    public final ExecutorService executor;
    public final ThrowableReporter reporter;
    public final Context context;

    /**
     * Pending listeners, filled by initialize and addListener and cleared once they have been told
     * of success or failure.
     */
    public final ArrayList<IInitializationListener> initializationListeners;
    /**
     * initialize locks on this object to make its check-and-set atomic; the other methods read and
     * write the state without that lock.
     */
    public final AtomicReference<InitializationState> initializationState;

    /**
     * Null until the first initialize call reads it from storage or creates it.
     */
    public String installationId;
    public Sdk.InitializationResponse initializationData;
    public String gameId;

    public InitializationManager(ServiceContainerInterface serviceContainer, InstantiationServiceClient instantiationClient,
                                 InstantiationStore instantiationStore, EventTracker eventTracker,
                                 DiagnosticEventTracker eventSender, com.airbnb.lottie.ApplicationContextHolder contextHolder,
                                 TaskExecutor mainThreadExecutor, ExecutorService executor,
                                 ThrowableReporter reporter, Context context) {
        this.serviceContainer = serviceContainer;
        this.instantiationClient = instantiationClient;
        this.instantiationStore = instantiationStore;
        this.eventTracker = eventTracker;
        this.eventSender = eventSender;
        this.contextHolder = contextHolder;
        this.mainThreadExecutor = mainThreadExecutor;
        this.executor = executor;
        this.reporter = reporter;
        this.context = context;

        initializationListeners = new ArrayList<>();
        initializationState = new AtomicReference<>(InitializationState.UNINITIALIZED);
        // Placeholder that getAppKey returns until initialize stores the real game id.
        gameId = "UNINITIALIZED";
    }

    /**
     * Initializes the SDK for the game: asks the instantiation service for the SDK settings,
     * applies them, starts each network adapter, then tells the listeners on the main thread. A
     * call while initializing or after success only adds its listener, so nothing is redone.
     */
    public final void initialize(String gameId, IInitializationListener listener) {
        // Only one caller can move the state to INITIALIZING; UNINITIALIZED or FAILED lets this
        // call proceed, so a failed start can be retried.
        synchronized (initializationState) {
            InitializationState state = initializationState.get();
            if (state == InitializationState.INITIALIZING || state == InitializationState.INITIALIZED) {
                // Runs under the lock; in the INITIALIZED state this calls the listener straight
                // away on the caller's thread, not through the main thread executor.
                addListener(listener);
                return;
            }
            initializationState.set(InitializationState.INITIALIZING);
            initializationListeners.add(listener);
        }
        this.gameId = gameId;
        // The installation id is kept in private shared preferences so it stays the same across
        // launches; a new random UUID is written only when none is stored, and apply() saves it
        // asynchronously.
        android.content.SharedPreferences preferences = context.getSharedPreferences("unity_mediation_installation", Context.MODE_PRIVATE);
        installationId = preferences.getString("installation_id", null);
        if (installationId == null) {
            installationId = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", installationId).apply();
        }
        executor.submit(() -> {
            try {
                Sdk.InitializationResponse response = instantiationClient.initialize(gameId, installationId);
                // The settings are applied on the main thread, where process lifecycle observers are
                // added.
                mainThreadExecutor.execute(() -> completeInitialization(gameId, response));
            } catch (Throwable throwable) {
                // Covers request failures; failInitialization then runs on the executor thread.
                failInitialization(gameId, throwable);
            }
        });
    }

    /**
     * Applies the server's settings, starts each network adapter and tells the listeners.
     */
    public final void completeInitialization(String gameId, Sdk.InitializationResponse response) {
        try {
            initializationData = response;
            serviceContainer.applyConfiguration(response.getHostNames(), response.getSdkConfiguration());
            eventTracker.trackInitializeCalled(gameId, installationId);
            AdapterInitializer adapterInitializer = new AdapterInitializer(gameId, eventSender, instantiationStore);
            for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassesList()) {
                // createAdapterInitializer returns null for a network it cannot resolve, and that
                // null is passed on to initializeAdapter.
                adapterInitializer.initializeAdapter(adapterClass, createAdapterInitializer(contextHolder, adapterClass),
                        adapterClass.getParametersMap());
            }
            // The state becomes INITIALIZED before listeners are told, so a listener added during
            // notification is called at once instead of being added to the list being iterated.
            initializationState.set(InitializationState.INITIALIZED);
            eventTracker.trackInitializeSuccess(gameId, installationId);
            notifyInitializationComplete();
        } catch (Throwable throwable) {
            // Any throwable while applying settings, initializing adapters or notifying listeners
            // also ends as a failure, even after the state was set to INITIALIZED.
            failInitialization(gameId, throwable);
        }
    }

    public final void failInitialization(String gameId, Throwable throwable) {
        initializationState.set(InitializationState.FAILED);
        eventTracker.trackInitializeFailed(gameId, installationId);
        // IOExceptions, such as network errors, are tracked but not passed to the throwable
        // reporter; every other throwable is reported.
        if (!(throwable instanceof java.io.IOException)) {
            reporter.report(throwable);
        }
        for (IInitializationListener waiting : initializationListeners) {
            // Each waiting listener gets its own error callback posted to the main thread,
            // carrying the throwable's message.
            mainThreadExecutor.execute(new ErrorCallbackRunnable(waiting, throwable,
                    "SDK initialization failed: " + throwable.getMessage(), 1));
        }
        // Clearing the list stops a listener from being told twice if initialization is retried.
        initializationListeners.clear();
    }

    @Override
    public final void addListener(IInitializationListener initializationListener) {
        // FAILED matches no case, so a listener added in that state is neither stored nor called.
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

    public final AdNetworkConfig createAdapterInitializer(com.airbnb.lottie.ApplicationContextHolder contextHolder,
                                                             Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            // An IllegalArgumentException from mapping the network name or looking up its adapter
            // is logged at debug level and becomes a null result.
            AdNetwork adNetwork = ai.calnovex.sdk.d.toAdNetwork(adapterClass.getAdnetworkName());
            MediationAdapter adapter =
                    MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new AdNetworkAdapter(contextHolder, adapter, adNetwork);
        } catch (IllegalArgumentException e) {
            com.google.android.gms.common.internal.service.MediationLog.debug("AdapterFactory.getAdapter("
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
        // Returns gameId, which starts as "UNINITIALIZED".
        return gameId;
    }

    public final void notifyInitializationComplete() {
        // Runs on the main thread through completeInitialization; the list is cleared afterwards,
        // so each listener hears of success once.
        for (IInitializationListener initializationListener : initializationListeners) {
            initializationListener.onInitializationComplete();
        }

        initializationListeners.clear();
    }
}
