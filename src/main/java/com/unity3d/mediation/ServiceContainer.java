/*
 * Creates and wires the SDK's shared services for one application context, then tunes them once
 * the server's initialization response is known. The constructor builds in dependency order.
 * Transport, retry, session and device info come first, then the reporters and trackers that take
 * them. Last come the instantiation service, token fetcher, initialization manager, ad unit config
 * loader and waterfall requester that use those. A single ServiceUrls instance is passed to every
 * service here that takes one, and applyConfiguration writes the host names into it. That method
 * also sets retry and load-rate limits and can start ANR monitoring.
 */
package com.unity3d.mediation;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.api.internal.l2;
import com.google.android.gms.internal.ads.GameInfo;
import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.anrmonitor.AnrDetector;
import com.unity3d.mediation.anrmonitor.AnrMonitor;
import com.unity3d.mediation.anrmonitor.AnrStackCollector;
import com.unity3d.mediation.anrmonitor.AnrWatchdog;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.executorservice.ReportingExecutorService;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.reporting.AnrReporter;
import com.unity3d.mediation.reporting.CrashReporter;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.s2s.S2sSession;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.HttpEventSender;
import com.unity3d.mediation.tracking.TrackingEventReporter;
import com.unity3d.mediation.utilities.AdvertisingIdFetcher;
import com.unity3d.mediation.utilities.Utilities;
import com.unity3d.mediation.waterfallservice.WaterfallManager;

public final class ServiceContainer implements ServiceContainerInterface {
    public static ServiceContainer instance;
    /**
     * One GameInfo instance is passed to the crash reporter, the diagnostic tracker and any ANR
     * reporter created later.
     */
    public final GameInfo gameInfo = new GameInfo();
    @NonNull
    public final ActivityTracker activityTracker;
    @NonNull
    public final MediationSession sessionManager;
    @NonNull
    public final CrashReporter crashReporter;
    @NonNull
    public final HttpEventSender httpClient;
    @NonNull
    public final RetryManager retryManager;
    @NonNull
    public final DeviceInfo deviceInfo;
    /**
     * Holds no host names until applyConfiguration fills them in.
     */
    @NonNull
    public final ServiceUrls endpoints = new ServiceUrls();
    @NonNull
    public final S2sSession s2sClient;
    @NonNull
    public final AdvertisingIdFetcher advertisingIdFetcher;
    @NonNull
    public final LoadRateLimiter loadRateLimiter;
    @NonNull
    public final InitializationManager initializationManager;
    @NonNull
    public final AdUnitConfigLoader adUnitConfigLoader;
    @NonNull
    public final HeaderBiddingTokenFetcher biddingTokenFetcher;
    @NonNull
    public final TrackingEventReporter trackingEventReporter;
    @NonNull
    public final MainThreadExecutor mainThreadExecutor;
    @NonNull
    public final WaterfallRequester waterfallRequester;
    @NonNull
    public final ReportingExecutorService executor;
    @NonNull
    public final DiagnosticEventTracker diagnosticEventTracker;
    @NonNull
    public final Utilities endpointPinger = new Utilities();

    /**
     * The application context must be an Application, or the cast for ActivityTracker throws
     * ClassCastException.
     */
    public ServiceContainer(@NonNull Context context) {
        // Activities
        this.activityTracker = new ActivityTracker((Application) context.getApplicationContext());

        // Create stats
        this.httpClient = new HttpEventSender();

        // Create retry manager
        this.retryManager = new RetryManager();

        // Create session manager
        this.sessionManager = new MediationSession();

        // Built before the crash reporter, trackers and instantiation service, which all take it.
        this.deviceInfo = new DeviceInfo(context);

        // Create reporting manager
        this.crashReporter = new CrashReporter(endpoints, gameInfo, httpClient, sessionManager, deviceInfo);

        // Create executor service
        this.executor = new ReportingExecutorService(crashReporter);

        // Create tracking manager
        this.diagnosticEventTracker = new DiagnosticEventTracker(endpoints, gameInfo, httpClient, sessionManager, deviceInfo);

        // Create event reporter
        this.trackingEventReporter = new TrackingEventReporter(
                this.endpoints,
                this.sessionManager,
                this.httpClient,
                this.diagnosticEventTracker,
                this.deviceInfo,
                this.retryManager);

        // Create S2S client
        this.s2sClient = new S2sSession(
                this.endpoints,
                this.sessionManager,
                this.httpClient,
                this.retryManager);

        // Make advertising ID fetcher
        this.advertisingIdFetcher = new AdvertisingIdFetcher();

        // Kept as a local rather than a field. The initialization manager and the ad unit config
        // loader share it, and it needs the diagnostic tracker and advertising ID fetcher created
        // above.
        final InstantiationService instantiationService =
                new InstantiationService(
                        endpoints,
                        httpClient,
                        sessionManager,
                        diagnosticEventTracker,
                        advertisingIdFetcher,
                        deviceInfo,
                        new l2());

        // Reports token results through diagnosticEventTracker, so it has to be created after it.
        this.biddingTokenFetcher = new HeaderBiddingTokenFetcher(diagnosticEventTracker);

        // Wraps the context and is passed only to the initialization manager.
        final com.airbnb.lottie.ApplicationContextHolder contextHolder = new com.airbnb.lottie.ApplicationContextHolder(context);

        // Create main thread executor
        mainThreadExecutor = new MainThreadExecutor();

        // Create request manager
        this.initializationManager = new InitializationManager(
                this,
                instantiationService,
                biddingTokenFetcher,
                this.trackingEventReporter,
                diagnosticEventTracker,
                contextHolder,
                mainThreadExecutor,
                this.executor,
                this.crashReporter,
                context);

        // Create AdUnit config loader
        adUnitConfigLoader = new AdUnitConfigLoader(instantiationService, trackingEventReporter);

        // Create mediation service
        waterfallRequester = new WaterfallRequester<>(diagnosticEventTracker,
                trackingEventReporter,
                new WaterfallManager(executor, diagnosticEventTracker),
                initializationManager);

        // Its limits are set only when applyConfiguration receives a non-null SDK configuration.
        loadRateLimiter = new LoadRateLimiter();
    }

    /**
     * hostNames is required, but sdkConfig may be null, in which case only the host names change.
     * Calling this again overwrites the host name stored for each channel.
     */
    public final void applyConfiguration(@NonNull Sdk.HostNames hostNames,
                                         Sdk.InitializationResponse.SdkConfiguration sdkConfig) {
        this.endpoints.endpoints.put(ServiceChannels.Channel.INSTANTIATION, hostNames.getWaterfallInstantiationHostname());
        this.endpoints.endpoints.put(ServiceChannels.Channel.TRACKING, hostNames.getTrackingHostname());
        this.endpoints.endpoints.put(ServiceChannels.Channel.DIAGNOSTICS, hostNames.getDiagnosticEventHostname());
        this.endpoints.endpoints.put(ServiceChannels.Channel.S2S, hostNames.getS2SHostname());

        if (sdkConfig != null) {
            // Narrowed to int with a cast before it is stored on the retry manager.
            retryManager.maxRetries = (int) sdkConfig.getHttpMaxNumRetries();

            final int loadAttempts = (int) sdkConfig.getMaximumLoadAttemptsPerAdUnitIdCount();
            // A zero count falls back to 3 loads. For example, 5 stays 5 and 0 becomes 3.
            loadRateLimiter.maxLoads.set(loadAttempts != 0 ? loadAttempts : 3);
            final long loadWindow = sdkConfig.getMaximumLoadAttemptsTimeframeInMilliseconds();
            // A zero window falls back to 30,000 ms.
            loadRateLimiter.timeWindowMillis.set(loadWindow != 0 ? loadWindow : 30_000L);

            // The monitor is built only when the server enables it. The separate reporting flag is
            // passed to AnrReporter.
            if (sdkConfig.getAnrMonitorEnabled()) {
                boolean rootCauseEnabled = sdkConfig.getAnrReportingEnabled();
                AnrReporter anrReporter = new AnrReporter(rootCauseEnabled,
                        endpoints,
                        gameInfo,
                        httpClient,
                        sessionManager,
                        deviceInfo);

                final AnrMonitor appAnrMonitor = new AnrMonitor(
                        new AnrWatchdog(),
                        new AnrStackCollector.Default(),
                        new AnrDetector(),
                        anrReporter);

                // Start monitoring right away if the app is already in the foreground
                Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
                // Registering with the process lifecycle lets the monitor follow later foreground
                // and background changes.
                processLifecycle.addObserver(appAnrMonitor);
                // STARTED also covers RESUMED, so a process that is already visible starts
                // monitoring immediately.
                if (processLifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    appAnrMonitor.start();
                }
            }
        }
    }
}
