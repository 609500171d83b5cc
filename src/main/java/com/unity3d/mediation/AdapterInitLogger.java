/*
 * Measures how long one ad network adapter takes to initialize, counting from construction. On the
 * outcome it logs the result with the adapter and SDK versions and sends a success or failure
 * event through the EventSender. The network name and both versions are resolved once in the
 * constructor and reused by both callbacks.
 */
package com.unity3d.mediation;

import ai.calnovex.sdk.d;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.InitializationCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.tracking.EventSender;

import java.util.Map;

/**
 * Implements logging & tracking callbacks for the adapter initialization step for a particular ad
 * unit configuration.
 */
public final class AdapterInitLogger implements InitializationCallback {
    public final Enums.AdNetworkName adNetworkName;
    public final String adapterVersion;
    public final String sdkVersion;
    public final Map<String, String> parameters;
    public final EventSender eventSender;
    public final String gameId;
    public final long startTimeMillis;

    public AdapterInitLogger(
            String gameId,
            Map<String, String> parameters,
            AdNetworkConfig adNetworkConfig,
            EventSender eventSender) {
        // The clock starts here, so the instance should be built just before initialization
        // begins; elapsedRealtime is monotonic, so wall-clock changes do not skew the duration.
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.adNetworkName = adNetworkConfig.getAdNetworkName();
        this.adapterVersion = d.adapterVersion(adNetworkConfig.getAdNetworkName());
        this.sdkVersion = d.adapterSdkVersion(adNetworkConfig.getAdNetworkName());
        this.parameters = parameters;
        this.eventSender = eventSender;
        this.gameId = gameId;
    }

    @Override public final void onInitFailed(AdapterInitializationError error, String message) {
        // For example, an instance constructed at 10,000 ms of elapsed time that fails at 10,450
        // ms reports a duration of 450 ms.
        final long deltaTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;

        com.google.android.gms.common.internal.service.MediationLog.warning(adNetworkName + " adapter failed to initialize. " +
                "Adapter Version: " + adapterVersion + ". " +
                "SDK Version: " + sdkVersion + ".");
        // The failure event carries the adapter's message and error along with the init parameters
        // and the duration.
        eventSender.trackAdapterInitializationFailed(
                this.gameId,
                d.toAdNetwork(adNetworkName),
                parameters,
                deltaTimeMillis,
                message,
                error);
    }

    @Override public final void onInitSucceeded() {
        final long deltaTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;

        com.google.android.gms.common.internal.service.MediationLog.info(adNetworkName + " adapter initialized. " +
                "Adapter Version: " + adapterVersion + ". " +
                "SDK Version: " + sdkVersion + ".");
        // The success event has no error fields, only the parameters and the duration.
        eventSender.trackAdapterInitialized(
                this.gameId,
                d.toAdNetwork(adNetworkName),
                parameters,
                deltaTimeMillis);
    }
}
