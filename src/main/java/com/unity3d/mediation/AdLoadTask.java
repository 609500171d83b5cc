/*
 * Runs one ad load for its owner ad unit. It gathers header-bidding tokens for the unit's format,
 * builds the request data and asks for the server configuration. It then turns the response into a
 * waterfall and starts the waterfall load with a LoadResultHandler, which reports the final
 * outcome. Everything it reads or writes lives on the owner, including the request id, the stored
 * waterfall config and the state machine. Any exception thrown before the load is handed off
 * resets the owner to UNLOADED and reports a failure to the listener.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdFormat;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;

public final class AdLoadTask implements Runnable {
    public final AbstractAdUnit owner;
    public final AdLoadListener listener;
    /**
     * Passed unchanged to the waterfall load and to both failure notifications, so every path
     * reports against the same starting time.
     */
    public final long startTimeMillis;

    public AdLoadTask(AbstractAdUnit owner, AdLoadListener listener, long startTimeMillis) {
        this.owner = owner;
        this.listener = listener;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void run() {
        try {
            String gameId = owner.sdkInfo.getAppKey();
            String adUnitId = owner.adUnitId;
            int ordinal = owner.adUnitFormat.ordinal();
            // Maps by ordinal: 1 is REWARDED, 2 is INTERSTITIAL, 3 is BANNER, and anything else is
            // UNKNOWN. Reordering owner.adUnitFormat's enum constants silently changes this mapping.
            ArrayList<AdNetworkToken> tokens = owner.instantiationStore.getInstances(gameId, adUnitId,
                    ordinal != 1
                    ? ordinal != 2
                    ? ordinal != 3 ? AdFormat.UNKNOWN
                    : AdFormat.BANNER
                    : AdFormat.INTERSTITIAL
                    : AdFormat.REWARDED);
            // Consent comes from DataPrivacy, and the scrub_pii flag is read from private shared
            // preferences, defaulting to false when it was never written. The same object goes to
            // both the configuration request and the waterfall load.
            AdObjectData adObjectData = new AdObjectData<>(owner.adUnitFormat, owner.sdkInfo.getAppKey(),
                    owner.adUnitId, owner.packageName, DataPrivacy.getConsentState(owner.activity),
                    owner.activity.getSharedPreferences(DataPrivacy.PREFERENCES, Context.MODE_PRIVATE).getBoolean("scrub_pii", false),
                    null, owner.createAdapterFactory());
            // A failed request throws AdLoadException, which the first catch turns into that
            // exception's own LoadError.
            Sdk.ConfigurationResponse response = owner.configurationRequester.requestConfiguration(adObjectData,
                    (String) owner.requestId.get(), tokens, owner.sdkInfo.getInstallationId());
            Waterfall waterfall = new WaterfallConfigMapper(response).buildWaterfall();
            WaterfallConfig waterfallConfig = new WaterfallConfig(response);
            // Stored on the owner before the load starts; the same instance is also passed to load
            // below.
            owner.waterfallConfig.set(waterfallConfig);
            owner.waterfallRequester.load(waterfall, new LoadResultHandler(owner, response, listener),
                    adObjectData, waterfallConfig, (String) owner.requestId.get(), startTimeMillis, 1);
        } catch (AdLoadException exception) {
            owner.stateMachine.setState(AdState.UNLOADED);
            owner.notifyLoadFailure(startTimeMillis, exception.loadError, exception, listener);
        } catch (Throwable throwable) {
            // Any other throwable is also sent to the reporter and reaches the listener as
            // LoadError.UNKNOWN.
            owner.stateMachine.setState(AdState.UNLOADED);
            owner.reporter.report(throwable);
            owner.notifyLoadFailure(startTimeMillis, LoadError.UNKNOWN, throwable, listener);
        }
    }
}
