/*
 * Prepares and starts a banner adapter load for one waterfall line item. Unless the banner is
 * destroyed, it posts a task that receives a fresh latch to the UI executor and waits up to 10
 * seconds on that latch. It then fills the banner's shared impression data builder from the line
 * item and configuration. Next it records the line item, network and usage type on the banner.
 * Last, it calls the adapter's load with a BannerAdRequest that carries the waterfall context,
 * hold-out timeout and load count.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;
import com.unity3d.mediation.tracking.TrackingEventReporter;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BannerLoadRunnable implements Runnable {
    public final BannerAdView.BannerLoadListener loader;
    public final MediationBannerAd bannerAdapter;
    public final WaterfallLineItem lineItem;
    public final Sdk.ConfigurationResponse configuration;
    public final Waterfall waterfall;
    public final AdObjectData adObjectData;
    public final WaterfallConfig waterfallConfig;
    public final String adUnitId;
    public final long waterfallHoldOutTimeout;
    public final int count;

    public BannerLoadRunnable(BannerAdView.BannerLoadListener loader, MediationBannerAd bannerAdapter, WaterfallLineItem lineItem, Sdk.ConfigurationResponse configurationResponse, Waterfall waterfall, AdObjectData adObjectData, WaterfallConfig waterfallConfig, String adUnitId, long holdOutTimeout, int count) {
        this.loader = loader;
        this.bannerAdapter = bannerAdapter;
        this.lineItem = lineItem;
        this.configuration = configurationResponse;
        this.waterfall = waterfall;
        this.adObjectData = adObjectData;
        this.waterfallConfig = waterfallConfig;
        this.adUnitId = adUnitId;
        this.waterfallHoldOutTimeout = holdOutTimeout;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A destroyed banner gets no load: no latch is created, no task is posted and no banner
        // state is changed.
        if (!loader.banner.destroyed.get()) {
            // The latch lets this thread wait for the UI-thread task, which is handed the latch,
            // before any load state is written.
            CountDownLatch latch = new CountDownLatch(1);
            loader.banner.uiExecutor.execute(new com.pollfish.LatchReleaseTask(loader, bannerAdapter, latch, 1));
            try {
                // The wait is bounded. If the latch is still unreleased after 10 seconds, await's
                // result is ignored and the load goes ahead anyway.
                latch.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Catching InterruptedException clears the interrupt flag, so it is set again here
                // for code further up the stack; the load still continues.
                Thread.currentThread().interrupt();
            }
            BannerAdView view = loader.banner;
            ImpressionData.Builder builder = view.impressionDataBuilder;
            builder.currency = lineItem.pubRevCurrency;
            long revenueMicros = lineItem.pubRevPerImpressionInMicros;
            // Micros are converted to whole units: 1500000 micros gives 1.5, and the unchanged
            // micros value is stored next to it.
            builder.publisherRevenuePerImpression = revenueMicros / 1E06;
            builder.publisherRevenuePerImpressionInMicros = revenueMicros;
            builder.adSourceName = TrackingEventReporter.adapterName(lineItem.adNetwork);
            builder.lineItemId = lineItem.lineItemId;
            builder.lineItemName = lineItem.lineItemName;
            builder.lineItemPriority = lineItem.priorityType.name();
            builder.adSourceInstance = bannerAdapter.getAdSourceInstance();
            builder.adUnitId = view.getAdUnitId();
            builder.appVersion = view.deviceInfo.getAppVersion();
            builder.country = configuration.getIsoCountryCode();
            builder.setAdUnitFormat(configuration.getAdUnit().getAdUnitFormat());
            builder.adUnitName = configuration.getAdUnit().getAdUnitName();
            builder.instanceId = configuration.getInstanceId();
            builder.precision = lineItem.pubRevAccuracy.name();
            // These are written together with the impression data, so the banner's current line
            // item, network and usage type match the load being started.
            view.lineItemId.set(lineItem.lineItemId);
            view.adNetwork.set(lineItem.adNetwork);
            view.usageType.set(lineItem.usageType);
            // The load starts only after all the banner state above is set, so callbacks fired
            // during the load see this line item's values.
            bannerAdapter.load(new BannerAdRequest(view, this.waterfall, configuration, this.adObjectData, this.waterfallConfig, this.waterfallHoldOutTimeout, this.count, this.adUnitId));
        }
    }
}
