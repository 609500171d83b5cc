/*
 * Collects header-bidding tokens from every registered ad network configuration at once and blocks
 * the caller until all have answered or the timeout passes. Configurations are registered by name
 * through putInstance. getInstances starts one fetchToken per configuration, and each callback
 * either stores a token under that name or reports a failure, then counts down a shared latch.
 * After the wait, the tokens received so far become AdNetworkToken entries, and tokens that arrive
 * after the list is built are left out. Every outcome, success or failure, is reported through the
 * EventSender along with elapsed time and initialization state.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdFormat;
import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;
import com.unity3d.mediation.tracking.EventSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class HeaderBiddingTokenFetcher implements InstantiationStore {
    /**
     * Default of 100 ms, which is also the smallest value setTimeout accepts. The same value
     * bounds each adapter's fetch and the latch wait.
     */
    public long timeoutMillis = 100L;
    public final HashMap<String, AdNetworkConfig> adapters = new HashMap<>();
    public final EventSender eventSender;

    public HeaderBiddingTokenFetcher(@NonNull EventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public final void setTimeout(long timeoutMillis) {
        // Values below 100 are ignored and the previous timeout stays. For example, setTimeout(50)
        // leaves 100, while setTimeout(250) sets 250.
        if (timeoutMillis < 100) {
            return;
        }
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void putInstance(String adNetworkName, AdNetworkConfig configuration) {
        // Null or empty names are skipped. A repeated name replaces the earlier configuration.
        if (adNetworkName == null || adNetworkName.isEmpty()) {
            return;
        }
        adapters.put(adNetworkName, configuration);
    }

    @Override
    public final ArrayList<AdNetworkToken> getInstances(String gameId, String adUnitId,
                                                        @NonNull AdFormat adFormat) {
        ArrayList<AdNetworkToken> tokenList = new ArrayList<>();

        // With nothing registered, the method returns an empty list at once without waiting.
        if (adapters.isEmpty()) {
            return tokenList;
        }

        // Filled from the callbacks, keyed by the registered name; only non-empty tokens are
        // stored here.
        ConcurrentHashMap<String, String> tokens = new ConcurrentHashMap<>();
        // One count per registered configuration. Each callback path counts down exactly once, so
        // the await can end early once every network has answered.
        CountDownLatch latch = new CountDownLatch(adapters.size());

        for (Map.Entry<String, AdNetworkConfig> entry : adapters.entrySet()) {
            AdNetworkConfig adapter = entry.getValue();
            Enums.AdNetworkName adNetwork = adapter.getAdNetworkName();
            // Per-network start time, used for the elapsed time in each report.
            final long startTime = SystemClock.elapsedRealtime();
            // Shared prefix for both failure messages, built once per network before the fetch
            // begins.
            final String errorMessage = "Unable to retrieve header bidding token for ad " +
                    "network: " + adNetwork +
                    ", adapterVersion: " + ai.calnovex.sdk.d.adapterVersion(adNetwork) +
                    ", sdkVersion: " + ai.calnovex.sdk.d.adapterSdkVersion(adNetwork) +
                    ", adapterInitializationState: " + adapter.getInitializationState().name() +
                    ", due to:";

            adapter.fetchToken(new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    // A null or empty token counts as a failure with NO_TOKEN and is not stored.
                    if (token == null || token.isEmpty()) {
                        final String message = errorMessage + " null or missing token returned by " +
                                "the ad network.";
                        com.google.android.gms.common.internal.service.MediationLog.info(message);
                        eventSender.reportTokenFailed(gameId,
                                adUnitId,
                                ai.calnovex.sdk.d.toAdNetwork(adNetwork), adapter.getInitializationState(), AdapterErrorCode.NO_TOKEN,
                                message, ai.calnovex.sdk.d.elapsedSince(startTime));
                    } else {
                        tokens.put(entry.getKey(), token);
                        eventSender.reportTokenReceived(gameId, adUnitId, ai.calnovex.sdk.d.toAdNetwork(adNetwork), ai.calnovex.sdk.d.elapsedSince(startTime), adapter.getInitializationState());
                    }
                    latch.countDown();
                }

                @Override
                public void onTokenFailed(AdapterErrorCode error, String details) {
                    final long elapsedTime = ai.calnovex.sdk.d.elapsedSince(startTime);
                    final StringBuilder sb = new StringBuilder(errorMessage).append(' ')
                            .append(details).append(' ')
                            .append("Whole token fetch operation took ").append(elapsedTime).append(" ms.");
                    final String message = sb.toString();

                    eventSender.reportTokenFailed(gameId,
                            adUnitId,
                            ai.calnovex.sdk.d.toAdNetwork(entry.getValue().getAdNetworkName()), adapter.getInitializationState(), error, message, elapsedTime);
                    latch.countDown();
                }
            }, adFormat, timeoutMillis);
        }
        try {
            // Waits at most timeoutMillis. The result of await is not checked, so on timeout the
            // method carries on with whatever tokens have arrived.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and goes on with the tokens gathered so far.
            Thread.currentThread().interrupt();
        }

        // Each stored token is joined with the configuration registered under the same key to get
        // the network name, init parameters and version strings.
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            AdNetworkConfig config = adapters.get(entry.getKey());
            tokenList.add(new AdNetworkToken(config.getAdNetworkName(),
                    tokens.get(entry.getKey()), config.getInitParameters(),
                    ai.calnovex.sdk.d.adapterVersion(config.getAdNetworkName()), ai.calnovex.sdk.d.adapterSdkVersion(config.getAdNetworkName())));
        }

        return tokenList;
    }
}
