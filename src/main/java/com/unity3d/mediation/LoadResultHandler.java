/*
 * Receives the waterfall outcome for one ad load. On success it copies line-item and
 * configuration-response details into the owner's impression data. It then stores the mediated ad,
 * auction id, network and usage type on the owner, marks the owner LOADED and notifies the
 * listener on the UI thread. On failure it marks the owner UNLOADED and sends the listener a
 * message that names the error.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.MediatedAd;
import com.unity3d.mediation.tracking.TrackingEventReporter;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

public final class LoadResultHandler implements LoadCallback {
    public final AbstractAdUnit owner;
    public final Sdk.ConfigurationResponse configuration;
    public final AdLoadListener listener;

    public LoadResultHandler(AbstractAdUnit owner,
                             Sdk.ConfigurationResponse configuration,
                             AdLoadListener listener) {
        this.owner = owner;
        this.configuration = configuration;
        this.listener = listener;
    }

    @Override
    public final void onLoadSucceeded(@NonNull Object adObject, @NonNull WaterfallLineItem lineItem) {
        // The waterfall passes an untyped object; anything that is not a MediatedAd makes this
        // cast throw ClassCastException.
        MediatedAd ad = (MediatedAd) adObject;

        owner.impressionData.lineItemId = lineItem.lineItemId;
        // Converts micros to whole units, e.g. 2_500_000 becomes 2.5. The double cast before
        // dividing keeps the fraction that long division would drop.
        owner.impressionData.publisherRevenuePerImpression = (double) lineItem.pubRevPerImpressionInMicros / 1_000_000;
        owner.impressionData.publisherRevenuePerImpressionInMicros = lineItem.pubRevPerImpressionInMicros;
        owner.impressionData.adSourceName = TrackingEventReporter.adapterName(lineItem.adNetwork);
        owner.impressionData.auctionId = lineItem.auctionId;
        owner.impressionData.lineItemName = lineItem.lineItemName;
        owner.impressionData.lineItemPriority = lineItem.priorityType.name();
        owner.impressionData.adSourceInstance = ad.getAdSourceInstance();

        owner.impressionData.adUnitId = owner.adUnitId;
        owner.impressionData.appVersion = owner.deviceInfo.getAppVersion();

        // These fields come from the configuration response for the whole request, not from the
        // winning line item.
        owner.impressionData.country = configuration.getIsoCountryCode();
        owner.impressionData.setAdUnitFormat(configuration.getAdUnit().getAdUnitFormat());
        owner.impressionData.adUnitName = configuration.getAdUnit().getAdUnitName();
        owner.impressionData.instanceId = configuration.getInstanceId();
        owner.impressionData.precision = lineItem.pubRevAccuracy.name();

        owner.impressionReportingEnabled = configuration.getEnableImpressionReporting();
        owner.mediatedAd.set(ad);
        owner.auctionId.set(lineItem.auctionId);
        owner.adNetwork.set(lineItem.adNetwork);
        owner.usageType.set(lineItem.usageType);

        // The state changes before the callback is posted, so by the time onLoaded runs the unit
        // already reads as LOADED.
        owner.stateMachine.setState(AdState.LOADED);
        owner.activity.runOnUiThread(listener::onLoaded);

        // Records elapsedRealtime, in milliseconds since boot, just after the success callback is
        // queued.
        owner.elapsedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        owner.stateMachine.setState(AdState.UNLOADED);
        // The listener gets the error plus a message such as "The waterfall failed to load: "
        // followed by the error's string form.
        owner.activity.runOnUiThread(() -> listener.onFailedLoad(error, "The waterfall failed to load: " + error));
    }
}
