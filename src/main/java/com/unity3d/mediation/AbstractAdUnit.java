package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.ad.AdStateException;
import com.unity3d.mediation.ad.AdStateMachine;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.ErrorCode;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.LoadedAd;
import com.unity3d.mediation.mediationadapter.ad.MediatedAd;
import com.unity3d.mediation.mediationadapter.ad.ShownAd;
import com.unity3d.mediation.reporting.ThrowableReporter;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.WaterfallConfig;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;
import com.unity3d.mediation.utilities.Utilities;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract base class for all ad units.
 *
 * @param <Loaded> The type of ad which can be loaded from the ad unit.
 * @param <Shown> The type of ad which should be shown from the ad unit.
 * @param <Mediated> The type of mediated ad retrieved from the waterfall.
 */
public abstract class AbstractAdUnit<
        Loaded extends LoadedAd,
        Shown extends ShownAd,
        Mediated extends MediatedAd<Loaded, Shown>> {

    public final Activity activity;
    public final String packageName;
    public final SdkContext sdkInfo;
    public final TrackingAdUnitFormat adUnitFormat;
    public final String adUnitId;
    public final ExecutorService executor;
    public final EventTracker eventTracker;
    public final EventSender eventSender;
    public final InstantiationStore instantiationStore;
    public final Utilities utilities;
    public final AdStateMachine stateMachine;
    public final DeviceInfo deviceInfo;
    public final ServiceUrls endpoints;
    public final TaskExecutor taskRunner;
    public final ThrowableReporter reporter;
    public final ImpressionData.Builder impressionData;
    public final LoadLimiter loadLimiter;
    public ConfigurationRequester configurationRequester;
    public AdLoader<Mediated> waterfallRequester;

    /**
     * The mediated ad that is shown by this ad unit.
     */
    public final AtomicReference<Mediated> mediatedAd = new AtomicReference<>();

    /**
     * Auction ID of the current ad.
     */
    public final AtomicReference<String> auctionId = new AtomicReference<>();

    /**
     * The ad network of the current ad.
     */
    public final AtomicReference<AdNetwork> adNetwork = new AtomicReference<>();

    /**
     * The type of ad of the current ad.
     */
    public final AtomicReference<Enums.UsageType> usageType = new AtomicReference<>();

    /**
     * The configuration of the current ad.
     */
    public final AtomicReference<WaterfallConfig> waterfallConfig = new AtomicReference<>();

    /**
     * The request id of the current load, set on each load request.
     */
    public final AtomicReference<String> requestId = new AtomicReference<>();

    /**
     * Whether the loaded configuration enables impression reporting.
     */

    public volatile boolean impressionReportingEnabled = false;

    /**
     * When the mediated AdNetwork was loaded
     */

    public long elapsedTime = 0L;

    /**
     * All dependencies are required; a null argument throws at once and no half-built ad unit is
     * returned.
     */
    public AbstractAdUnit(
            @NonNull Activity activity,
            @NonNull final String adUnitId,
            @NonNull TrackingAdUnitFormat adUnitFormat,
            @NonNull ExecutorService executor,
            @NonNull EventSender eventSender,
            @NonNull EventTracker eventTracker,
            @NonNull InstantiationStore instantiationStore,
            @NonNull SdkContext sdkContext,
            @NonNull Utilities utilities,
            @NonNull DeviceInfo deviceInfo,
            @NonNull ServiceUrls endpoints,
            @NonNull TaskExecutor taskRunner,
            @NonNull ThrowableReporter throwableReporter,
            @NonNull LoadLimiter loadLimiter) {

        // sdkInfo is assigned before the creation event below is sent, because getSdkId() reads
        // it; moving this assignment after that call would fail on a null sdkInfo.
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.adUnitFormat = Objects.requireNonNull(adUnitFormat);
        this.sdkInfo = Objects.requireNonNull(sdkContext);
        this.executor = Objects.requireNonNull(executor);
        this.eventTracker = Objects.requireNonNull(eventTracker);
        this.instantiationStore = Objects.requireNonNull(instantiationStore);
        this.utilities = Objects.requireNonNull(utilities);
        this.eventSender = Objects.requireNonNull(eventSender);
        // Fires once per constructed ad unit, before the remaining dependencies are assigned, so
        // it must only use fields already set above.
        this.eventSender.trackAdUnitCreated(getSdkId(), adUnitFormat, adUnitId, null);
        this.deviceInfo = Objects.requireNonNull(deviceInfo);
        this.endpoints = Objects.requireNonNull(endpoints);
        this.taskRunner = Objects.requireNonNull(taskRunner);
        // Each ad unit owns its own state machine, so load and show state is never shared between
        // instances, even with the same adUnitId.
        this.stateMachine = new AdStateMachine(adUnitId);
        this.impressionData = new ImpressionData.Builder();
        this.packageName = activity.getPackageName();
        this.reporter = Objects.requireNonNull(throwableReporter);
        this.loadLimiter = Objects.requireNonNull(loadLimiter);   }

    /**
     * @param activity The context's activity.
     * @param adUnitId The Ad Unit ID that identifies this ad unit.
     * @param adUnitFormat The ad unit format, used in tracking.
     */
    public AbstractAdUnit(
            @NonNull Activity activity,
            @NonNull final String adUnitId,
            @NonNull TrackingAdUnitFormat adUnitFormat) {
        // Convenience form that takes every collaborator from the shared defaults, so all ad units
        // built this way share one executor, tracker and limiter.
        this(
                activity,
                adUnitId,
                adUnitFormat,
                ServiceContainer.instance.executor,
                ServiceContainer.instance.diagnosticEventTracker,
                ServiceContainer.instance.trackingEventReporter,
                ServiceContainer.instance.biddingTokenFetcher,
                ServiceContainer.instance.initializationManager,
                ServiceContainer.instance.endpointPinger,
                ServiceContainer.instance.deviceInfo,
                ServiceContainer.instance.endpoints,
                ServiceContainer.instance.mainThreadExecutor,
                ServiceContainer.instance.crashReporter,
                ServiceContainer.instance.loadRateLimiter);
        this.configurationRequester = ServiceContainer.instance.adUnitConfigLoader;
        this.waterfallRequester = ServiceContainer.instance.waterfallRequester;
    }

    /**
     * @return Returns a {@link AdapterFactory}.
     */
    @NonNull
    public abstract AdapterFactory<Mediated> createAdapterFactory();

    @NonNull
    public final String getSdkId() {
        return sdkInfo.getAppKey();
    }

    public AdState getAdState() {
        return stateMachine.getState();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A load has been requested.
     *
     * <ol>
     * <li>It must not be loading or loaded for the load to proceed.
     * <li>Move into the loading state.
     * </ol>
     *
     * A {@link AdLoadListener#onLoaded()} call indicates that the ad was loaded, and a
     * {@link AdLoadListener#onFailedLoad(LoadError, String)} call indicates that the load failed.
     *
     * @param loadListener A listener for various events that can occur.
     */

    public void load(@Nullable AdLoadListener loadListener) {
        // A null listener throws before anything is counted or tracked.
        if (loadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        } else {
            try {
                // Count this load request.
                loadLimiter.countLoad(adUnitId);

                // Check to see what the current state of the ad unit is
                // If UNLOADED then check the limiter to see if we can continue
                if (stateMachine.getState() == AdState.UNLOADED) {
                    // The limiter is only consulted from UNLOADED, so repeated calls while LOADED
                    // never use up the window and get onLoaded instead.
                    loadLimiter.countUnloadedLoad(adUnitId);
                    // Throws LoadLimitException before startLoading, so a rejected request leaves
                    // the state UNLOADED and a later call can try again.
                    loadLimiter.checkLoadAllowed(adUnitId);
                }

                // The ad is now in a state of LOADING and locked out from starting another LOAD
                stateMachine.startLoading();

                // Load has been cleared for takeoff! Set the unique RequestID
                requestId.set(UUID.randomUUID().toString());

                // Start tracking the load request
                eventTracker.trackAdUnitLoadCalled(sdkInfo.getAppKey(), adUnitId, requestId.get(), sdkInfo.getInstallationId());

                // Track the load request with the load counters
                eventSender.trackLoadRequest(getSdkId(),
                        adUnitFormat,
                        adUnitId,
                        loadLimiter.getLoadCount(adUnitId),
                        loadLimiter.getUnloadedLoadCount(adUnitId),
                        null);
                // Taken before the background work is queued, so the measured load duration
                // includes time spent waiting on the executor.
                long loadStartTime = SystemClock.elapsedRealtime();

                // Endpoint pings run independently of the load and are not awaited; their outcome
                // never affects this load.
                executor.submit(
                        () ->
                                utilities.pingEndpoints(Platform.ANDROID, deviceInfo, endpoints, taskRunner, reporter));
                executor.submit(new AdLoadTask(this, loadListener, loadStartTime));
            } catch (AdStateException exception) {
                // If a load is called during a LOADED state, just immediately call the onLoaded callback
                if (exception.state == AdState.LOADED) {
                    // Called on the caller's thread, not the UI thread, unlike notifyLoadFailure.
                    loadListener.onLoaded();

                    // Otherwise report why the ad unit can't be loaded
                } else {
                    // States other than LOADING and SHOWING fall back to UNKNOWN.
                    LoadError error = LoadError.UNKNOWN;
                    if (exception.state == AdState.LOADING) {
                        error = LoadError.AD_UNIT_LOADING;
                    } else if (exception.state == AdState.SHOWING) {
                        error = LoadError.AD_UNIT_SHOWING;
                    }
                    loadListener.onFailedLoad(error, exception.details);
                }
            } catch (LoadRateLimiter.LoadLimitException limitException) {
                // Exceeded the number of possible load calls in the window provided
                loadListener.onFailedLoad(LoadError.TOO_MANY_LOAD_REQUESTS, limitException.getMessage());
            }
        }
    }

    /**
     * Show the ad.
     */
    public void show(@Nullable AdShowListener adShowListener, @NonNull Shown shown) {
        // Tracked as a blocked action before throwing, so a null listener still leaves a record.
        if (adShowListener == null) {
            reportBlockedAction(String.format("AdUnit with adUnitId: %s can't be shown. ShowListener is null.", adUnitId));
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        } else {
            try {
                // Throws AdStateException when the unit cannot move to SHOWING; that path reports
                // AD_NOT_LOADED to the listener.
                stateMachine.startShowing();
                eventTracker.trackAdUnitShowCalled(sdkInfo.getAppKey(), adUnitId, requestId.get(), sdkInfo.getInstallationId());
                if (mediatedAd.get() != null) {
                    mediatedAd.get().show(activity, shown);
                    // waterfallConfig must be set whenever mediatedAd is, since getWaterfallId() is read
                    // without a null check.
                    eventSender.trackShow(sdkInfo.getAppKey(), adUnitFormat, adUnitId, waterfallConfig.get().getWaterfallId(), adNetwork.get(), usageType.get(), elapsedTime);
                    // Cleared after each tracked show, so the next show reports the load time of
                    // its own load.
                    elapsedTime = 0L;
                } else {
                    // Moves the state back to UNLOADED so a new load can be started.
                    notifyShowFailure(adShowListener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
                }
            } catch (AdStateException exception) {
                String message = (exception.getMessage() == null) ? "UNKNOWN" : exception.getMessage();
                reportBlockedAction(message);
                adShowListener.onFailedShow(ShowError.AD_NOT_LOADED, message);
            } catch (Throwable throwable) {
                // Any other failure is reported in the background, and the listener hears of it
                // with the unit back in UNLOADED.
                executor.submit(() -> reporter.report(throwable));
                stateMachine.setState(AdState.UNLOADED);
                adShowListener.onFailedShow(ShowError.UNKNOWN, String.valueOf(throwable.getMessage()));
            }
        }
    }

    /**
     * Tracks that an action was blocked due to AdUnit being in an incorrect {@link
     * AdState} state.
     *
     * @param message Message to be in the error report.
     */
    public final void reportBlockedAction(@NonNull String message) {
        eventSender.trackError(sdkInfo.getAppKey(),
                adUnitFormat,
                adUnitId,
                "", "",
                AdNetwork.UNKNOWN,
                Enums.UsageType.UNKNOWN_USAGE_TYPE,
                ErrorCode.ACTION_BLOCKED,
                message);
    }

    /**
     * Notifies the listener on the UI thread that the load failed, logs the error and tracks the failure.
     *
     * @param loadDurationMs duration of the load.
     * @param loadError      the error passed to the listener and to the tracker.
     * @param throwable      the cause of the failure.
     * @param loadListener   the listener of the failed load.
     */
    public final void notifyLoadFailure(long loadDurationMs, @NonNull LoadError loadError, Throwable throwable, AdLoadListener loadListener) {
        // The listener runs on the UI thread, while logging and tracking continue on the calling
        // thread. throwable must be non-null because its message is read here.
        activity.runOnUiThread(() -> loadListener.onFailedLoad(loadError, throwable.getMessage()));
        String errorMessage = throwable.toString();
        com.google.android.gms.common.internal.service.MediationLog.error(errorMessage, null);
        eventSender.trackLoadFailure(sdkInfo.getAppKey(), adUnitFormat, adUnitId, "00000000-0000-0000-0000-000000000000", loadError, loadDurationMs, null);
    }

    public final void notifyShowFailure(AdShowListener listener, @NonNull ShowError showError, String value) {
        String errorMessage = String.format("Ad failed to show because %s.", value);
        // Reads waterfallConfig without a null check, so callers rely on it being set.
        eventSender.trackError(sdkInfo.getAppKey(), adUnitFormat, adUnitId, waterfallConfig.get().getWaterfallId(), auctionId.get(), adNetwork.get(), usageType.get(), ErrorCode.AD_NOT_LOADED, errorMessage);
        // Resets to UNLOADED before the listener runs, so a load started from onFailedShow is
        // accepted.
        stateMachine.setState(AdState.UNLOADED);
        listener.onFailedShow(showError, errorMessage);
    }

}
