/*
 * Banner view with a load pipeline that hops between threads. load() marks the state machine as
 * loading and waits for SDK initialization. startLoad then runs on the worker executor: it builds
 * the request data, fetches tokens and configuration, and hands the waterfall to loadWaterfall.
 * loadWaterfall tries line items in order and passes the first served banner to
 * BannerLoadRunnable. Every failure is routed through handleLoadFailure. refresh reruns the same
 * waterfall with a higher attempt count, and destroy posts teardown to the UI executor at most
 * once.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.unity3d.mediation.ad.AdStateException;
import com.unity3d.mediation.ad.AdStateMachine;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdFormat;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;
import com.unity3d.mediation.utilities.AttachStateTracker;
import com.unity3d.mediation.waterfallservice.ResultWaiter;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A banner ad view: load() fills it from the ad unit's waterfall, and while the activity is resumed
 * it refreshes every hold-out interval the configuration gives.
 */
public final class BannerAdView extends FrameLayout {
    public final Activity activity;
    public final String adUnitId;
    public final BannerAdViewSize size;
    public final ServiceContainer services;
    public volatile IBannerAdViewListener listener;
    public final TaskExecutor uiExecutor;
    public final AdStateMachine adState;
    /**
     * cancelRefresh treats null as nothing to cancel.
     */
    public ResumableTimer refreshTimer;
    public final ActivityStateTracker activityStateTracker;
    /**
     * load() swaps in a fresh one-count latch, so a latch opened by an earlier load does not count
     * for the new one.
     */
    public volatile CountDownLatch loadLatch = new CountDownLatch(1);
    /**
     * destroy() sets this once; from then on, refresh returns without loading.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final ImpressionData.Builder impressionDataBuilder = new ImpressionData.Builder();
    public final DeviceInfo deviceInfo;
    public final AtomicReference<String> lineItemId = new AtomicReference<>();
    public final AtomicReference<AdNetwork> adNetwork = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> usageType = new AtomicReference<>();
    /**
     * startLoad sets a new random UUID here on every attempt, and the same id goes into the
     * configuration request.
     */
    public final AtomicReference<String> requestId = new AtomicReference<>();
    public long lastLoadTime;
    public final AtomicReference<String> loadedAdUnitId = new AtomicReference<>();
    /**
     * refresh uses this value plus one as its attempt count. Example: with 3 stored, the refreshed
     * load runs with count 4.
     */
    public final AtomicInteger loadCount = new AtomicInteger();
    /**
     * emptyView sets this to null along with removing the child views.
     */
    public final AtomicReference<AttachStateTracker> visibilityTracker = new AtomicReference<>();

    public BannerAdView(Activity activity, String adUnitId, BannerAdViewSize size) {
        super(activity);
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.size = size;
        // If the container has not been built yet, services is null and the next line throws
        // NullPointerException.
        this.services = ServiceContainer.instance;
        this.uiExecutor = services.mainThreadExecutor;
        this.deviceInfo = services.deviceInfo;
        this.adState = new AdStateMachine(adUnitId);
        // stopLifecycleTracking later unregisters this tracker's lifecycleListener from the
        // activity's application.
        this.activityStateTracker = new ActivityStateTracker(services.activityTracker, activity);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(IBannerAdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the first load once the SDK has initialized; the listener hears loaded or failed.
     */
    public void load() {
        // The state machine refuses a second load while one is running or while the ad shows. In
        // that case the error goes to the UI thread and the current latch is left as it was.
        try {
            adState.startLoading();
        } catch (AdStateException e) {
            // A LOADING state maps to AD_UNIT_LOADING; any other refused state maps to
            // AD_UNIT_SHOWING.
            uiExecutor.execute(new com.applovin.exoplayer2.b.BannerLoadFailedTask(this,
                    e.state == AdState.LOADING ? LoadError.AD_UNIT_LOADING : LoadError.AD_UNIT_SHOWING, e.details, 1));
            return;
        }
        loadLatch = new CountDownLatch(1);
        // Nothing is loaded until initialization ends. On success, startLoad(1) is submitted to
        // the worker executor, so the first attempt never runs on the callback's thread.
        services.initializationManager.addListener(new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                services.executor.submit(() -> startLoad(1));
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                // Returns the state to UNLOADED, so the state machine no longer reports a load in
                // progress after the init failure.
                adState.setState(AdState.UNLOADED);
                uiExecutor.execute(new com.applovin.exoplayer2.b.BannerLoadFailedTask(BannerAdView.this, LoadError.SDK_NOT_INITIALIZED,
                        message, 1));
            }
        });
    }

    /** Fetches the configuration on a worker thread and loads its waterfall. */
    public final void startLoad(int count) {
        String gameId = services.initializationManager.getAppKey();
        String installationId = services.initializationManager.getInstallationId();
        requestId.set(UUID.randomUUID().toString());
        // Consent comes from DataPrivacy, and the scrub_pii flag defaults to false when it is
        // absent. The adapter factory builds banners of this view's size that report clicks
        // through a new BannerAdController.
        AdObjectData adObjectData = new AdObjectData<>(TrackingAdUnitFormat.AD_UNIT_FORMAT_BANNER, gameId, adUnitId,
                activity.getPackageName(), DataPrivacy.getConsentState(activity),
                activity.getSharedPreferences(DataPrivacy.PREFERENCES, Context.MODE_PRIVATE).getBoolean("scrub_pii", false), null,
                new BannerAdapterWaterfallFactory(activity, size, new BannerAdController(this)));
        // An AdLoadException from any step in this block ends in handleLoadFailure with no
        // waterfall, configuration or tracking config, and a hold-out of 0.
        try {
            ArrayList<AdNetworkToken> tokens = services.biddingTokenFetcher.getInstances(gameId, adUnitId, AdFormat.BANNER);
            Sdk.ConfigurationResponse configuration = services.adUnitConfigLoader.requestConfiguration(adObjectData,
                    requestId.get(), tokens, installationId);
            loadWaterfall(new WaterfallConfigMapper(configuration).buildWaterfall(), configuration, adObjectData,
                    new WaterfallConfig(configuration),
                    configuration.getAdUnit().getWaterfallHoldOutTimeoutInMilliseconds(), count);
        } catch (AdLoadException e) {
            handleLoadFailure(null, null, adObjectData, null, 0L, count, e.loadError, e.getMessage());
        }
    }

    /** Creates the first line item's banner that an adapter serves and starts its load. */
    public final void loadWaterfall(Waterfall waterfall, Sdk.ConfigurationResponse configuration,
                                    AdObjectData adObjectData, WaterfallConfig waterfallConfig, long holdOutTimeout,
                                    int count) {
        // Line items are tried in waterfall order. The first one that yields a banner wins, and
        // later items are never loaded.
        for (WaterfallLineItem lineItem : waterfall.lineItems) {
            WaterfallAdapter adapter;
            try {
                // createAdapter signals an unsupported network with IllegalArgumentException; that
                // line item is logged and skipped.
                adapter = adObjectData.adapterFactory.createAdapter(lineItem.adNetwork);
            } catch (IllegalArgumentException e) {
                com.google.android.gms.common.internal.service.MediationLog.debug("No banner adapter for " + lineItem.adNetwork);
                continue;
            }
            // The waiter is bounded by the line item's own timeout, and a failure counts down the
            // waiter's latch.
            ResultWaiter<MediationBannerAd> waiter = new ResultWaiter<MediationBannerAd>(lineItem.loadTimeoutMs) {
                @Override
                public void onFailure(AdapterLoadError error, String description) {
                    latch.countDown();
                }
            };
            adapter.load(waiter, lineItem.itemParameters);
            // Only a waiter that is completed and holds a non-null result counts as served. A
            // failure, timeout or empty result moves on to the next item.
            if (waiter.completed && waiter.result != null) {
                // The served banner and the whole load context are handled right here on the
                // worker thread. The method then returns without calling handleLoadFailure.
                new BannerLoadRunnable(new BannerLoadListener(this), waiter.result, lineItem, configuration, waterfall,
                        adObjectData, waterfallConfig, adUnitId, holdOutTimeout, count).run();
                return;
            }
        }
        // Reached when every item was skipped or failed, or when the waterfall is empty. Example:
        // three items with no adapter, a failure and a timeout give NO_FILL.
        handleLoadFailure(waterfall, configuration, adObjectData, waterfallConfig, holdOutTimeout, count,
                LoadError.NO_FILL, "No line item of ad unit " + adUnitId + " could load a banner.");
    }

    /** Loads the same waterfall again; runs from the refresh timer on the main thread. */
    public final void refresh(Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData adObjectData,
                              WaterfallConfig waterfallConfig, long holdOutTimeout) {
        if (destroyed.get()) {
            return;
        }
        // Example: if loadCount holds 3, this refresh runs with count 4.
        int count = loadCount.get() + 1;
        // The timer fires on the main thread, but the waterfall load is moved to the worker
        // executor.
        services.executor.submit(() -> loadWaterfall(waterfall, configuration, adObjectData, waterfallConfig,
                holdOutTimeout, count));
    }

    public final void handleLoadFailure(Waterfall waterfall, Sdk.ConfigurationResponse configuration,
                                        AdObjectData adObjectData, WaterfallConfig waterfallConfig,
                                        long holdOutTimeout, int count, LoadError error, String message) {
        // The failure goes to the worker executor together with the attempt count, hold-out and
        // load context, not straight to the listener.
        services.executor.submit(new BannerLoadCompleteRunnable(this, count, holdOutTimeout, waterfall, configuration,
                adObjectData, waterfallConfig, error, message));
    }

    /** A newly shown network view replaces the one shown before. */
    @Override
    public void addView(android.view.View child) {
        // Every current child is removed first, so a frame filled only through this overload holds
        // a single view.
        removeAllViews();
        super.addView(child);
    }

    /** Stops refreshing and empties the view. */
    public void destroy() {
        // compareAndSet lets only the first call post teardown, even when destroy is called twice
        // or from two threads at once.
        if (destroyed.compareAndSet(false, true)) {
            uiExecutor.execute(new androidx.room.a(this, 1));
            uiExecutor.execute(new androidx.room.b0(this, 1));
            uiExecutor.execute(new androidx.room.b(this, 2));
        }
    }

    /** Tells the listener the banner was clicked. */
    public static void notifyClicked(BannerAdView banner) {
        // The volatile field is read once, so the null check and the call use the same listener
        // even if setListener runs in between.
        IBannerAdViewListener listener = banner.listener;
        if (listener != null) {
            listener.onBannerAdViewClicked(banner);
        }
    }

    /** Empties the destroyed banner on the main thread. */
    public static void emptyView(BannerAdView banner) {
        banner.removeAllViews();
        banner.visibilityTracker.set(null);
    }

    /** Cancels a pending refresh. */
    public static void cancelRefresh(BannerAdView banner) {
        ResumableTimer timer = banner.refreshTimer;
        if (timer != null) {
            // Passing null removes every callback and message posted through this timer's handler,
            // not just one refresh.
            timer.handler.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /** Stops following the activity's lifecycle. */
    public static void stopLifecycleTracking(BannerAdView banner) {
        banner.activity.getApplication().unregisterActivityLifecycleCallbacks(banner.activityStateTracker.lifecycleListener);
    }

    /**
     * Loads one line item for its banner view.
     */
    public static final class BannerLoadListener {
        /**
         * Holds the banner view that the load of one line item belongs to.
         */
        public final BannerAdView banner;

        public BannerLoadListener(BannerAdView banner) {
            this.banner = banner;
        }
    }
}
