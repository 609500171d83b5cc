package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdFormat;
import com.unity3d.mediation.tracking.LoadTrackingData;
import com.unity3d.mediation.waterfallservice.LineItemList;

import java.util.ArrayList;

/**
 * Runs one load: fetches bidding tokens, requests the configuration, then starts the waterfall.
 * Any failure resets the state to UNLOADED and reports through the listener.
 */
public final class AdLoadTask implements Runnable {
    public final InterstitialAdInstance owner;
    public final AdLoadListener listener;
    public final long startTimeMillis;

    public AdLoadTask(InterstitialAdInstance owner, AdLoadListener listener, long startTimeMillis) {
        this.owner = owner;
        this.listener = listener;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void run() {
        InterstitialAdInstance owner = this.owner;
        AdLoadListener listener = this.listener;
        long startTimeMillis = this.startTimeMillis;
        try {
            InstantiationStore instantiationStore = owner.instantiationStore;
            String sessionId = owner.sessionProvider.getSessionId();
            String adUnitId = owner.adUnitId;
            int ordinal = owner.adFormat.ordinal();
            // Maps by ordinal: 1 is REWARDED, 2 is INTERSTITIAL, 3 is BANNER, and anything else is
            // UNKNOWN. Reordering owner.adFormat's enum constants silently changes this mapping.
            ArrayList<AdNetworkToken> tokens = instantiationStore.getInstances(sessionId, adUnitId,
                    ordinal != 1
                    ? ordinal != 2
                    ? ordinal != 3 ? AdFormat.UNKNOWN
                    : AdFormat.BANNER
                    : AdFormat.INTERSTITIAL
                    : AdFormat.REWARDED);
            // scrub_pii defaults to false when the preference has never been written.
            AdObjectData adObjectData = new AdObjectData<>(owner.adFormat, owner.sessionProvider.getSessionId(),
                    owner.adUnitId, owner.placementId, DataPrivacy.getConsentState(owner.activity),
                    owner.activity.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false),
                    null, owner.getLoadParameters());
            Sdk.ConfigurationResponse response = owner.configurationRequester.requestConfiguration(adObjectData,
                    (String) owner.adRequestId.get(), tokens, owner.sessionProvider.getInstallationId());
            LineItemList lineItems = new ConfigurationResponseParser(response).parse();
            LoadTrackingData trackingData = new LoadTrackingData(response);
            owner.trackingData.set(trackingData);
            owner.waterfallRequester.loadWaterfall(lineItems, new LoadResultHandler(owner, response, listener),
                    adObjectData, trackingData, (String) owner.adRequestId.get(), startTimeMillis, 1);
        } catch (AdLoadException exception) {
            owner.stateMachine.setState(AdState.UNLOADED);
            owner.handleLoadFailure(startTimeMillis, exception.loadError, exception, listener);
        } catch (Throwable throwable) {
            owner.stateMachine.setState(AdState.UNLOADED);
            owner.exceptionReporter.report(throwable);
            owner.handleLoadFailure(startTimeMillis, LoadError.UNKNOWN, throwable, listener);
        }
    }
}
