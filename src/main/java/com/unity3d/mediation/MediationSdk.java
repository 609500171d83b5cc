package com.unity3d.mediation;

import android.content.Context;

/**
 * The SDK's entry: initialize once with the game id before loading ads.
 */
public final class MediationSdk {
    private MediationSdk() {
    }

    /**
     * Builds the SDK's services on first use and initializes them for the game; the listener hears
     * the outcome on the main thread. A later call only adds its listener.
     */
    public static synchronized void initialize(Context context, String gameId, IInitializationListener listener) {
        // Only the first call builds the container; the application context keeps it from holding
        // an activity for the whole process.
        if (ServiceContainer.instance == null) {
            ServiceContainer.instance = new ServiceContainer(context.getApplicationContext());
        }
        // Set before initializing so the services see this call's game id; a later call overwrites
        // it.
        ServiceContainer.instance.gameInfo.gameId.set(gameId);
        ServiceContainer.instance.initializationManager.initialize(gameId, listener);
    }
}
