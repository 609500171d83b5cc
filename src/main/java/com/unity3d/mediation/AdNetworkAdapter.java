package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.InitializationCallback;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A wrapper for an Ad Network.
 */
public final class AdNetworkAdapter implements AdNetworkConfig {
    public final com.airbnb.lottie.ApplicationContextHolder context;
    public final AdNetwork adNetwork;
    public final MediationAdapter adapter;
    /**
     * Moves UNINITIALIZED, then INITIALIZING, then INITIALIZED or FAILED.
     */
    public AtomicReference<InitializationState> state;
    public Map<String, String> initParameters;

    public AdNetworkAdapter(
            com.airbnb.lottie.ApplicationContextHolder context,
            MediationAdapter adapter,
            AdNetwork adNetwork) {
        this.context = context;
        this.adapter = adapter;
        this.adNetwork = adNetwork;

        // Empty until initialize, so getInitParameters does not return null before then.
        this.initParameters = new HashMap<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    @Override public final Map<String, String> getInitParameters() {
        return initParameters;
    }

    @Override public final InitializationState getInitializationState() {
        return state.get();
    }

    @Override public final Enums.AdNetworkName getAdNetworkName() {
        // Null or unmapped adapter info gives UNRECOGNIZED instead of throwing.
        if (adNetwork != null) {
            switch (adNetwork) {
                case ADCOLONY:
                    return Enums.AdNetworkName.ADCOLONY;
                case ADMOB:
                    return Enums.AdNetworkName.ADMOB;
                case APPLOVIN:
                    return Enums.AdNetworkName.APPLOVIN;
                case FACEBOOK:
                    return Enums.AdNetworkName.FACEBOOK;
                case IRONSOURCE:
                    return Enums.AdNetworkName.IRONSOURCE;
                case MOPUB:
                    return Enums.AdNetworkName.MOPUB;
                case UNITY:
                    return Enums.AdNetworkName.UNITY;
                case VUNGLE:
                    return Enums.AdNetworkName.VUNGLE;
                case MINTEGRAL:
                    return Enums.AdNetworkName.MINTEGRAL;
                case SNAPCHAT:
                    return Enums.AdNetworkName.SNAPCHAT;
                default:
                    break;
            }
        }
        return Enums.AdNetworkName.UNRECOGNIZED;
    }

    /**
     * Initializes this network's SDK.
     *
     * @param callback Lifecycle event callback to pass to underlying SDK.
     * @param initParameters Initialization parameters required by the ad network SDK.
     */
    public final void initialize(InitializationCallback callback, Map initParameters) {
        // Set before the SDK call. Calling initialize again resets the state even from INITIALIZED
        // or FAILED.
        state.set(InitializationState.INITIALIZING);
        // The caller's map is stored by reference, not copied.
        this.initParameters = initParameters;

        final com.bumptech.glide.load.engine.AdapterInitConfig initConfig = new
            com.bumptech.glide.load.engine.AdapterInitConfig(initParameters,
                      DataPrivacy.getPrivacyInformation(context.applicationContext));
        adapter.initialize(context.applicationContext, new InitializationCallback() {
            @Override public void onInitFailed(AdapterInitializationError error, String message) {
                // Failure is set unconditionally, even over INITIALIZED.
                state.set(InitializationState.FAILED);
                callback.onInitFailed(error, message);
            }

            @Override public void onInitSucceeded() {
                // compareAndSet keeps a late success from overwriting FAILED. The callback is
                // still forwarded in that case.
                state.compareAndSet(InitializationState.INITIALIZING, InitializationState.INITIALIZED);
                callback.onInitSucceeded();
            }
        }, initConfig);
    }

    @Override
    public final void fetchToken(
            TokenCallback callback,
            com.unity3d.mediation.mediationadapter.AdFormat adFormat,
            long timeoutMillis) {
        // Used to prevent the callback from being notified more than once
        final AtomicBoolean completed = new AtomicBoolean(false);
        // Each fetch gets its own Timer, and the completed flag is shared with both sides so
        // whichever result comes first wins.
        final Timer timer = new Timer();
        // Scheduled before fetchToken, so a result delivered synchronously from fetchToken still
        // finds a live timer to cancel. java.util.Timer rejects a negative delay, so timeoutMillis
        // must be zero or more.
        timer.schedule(new TimeoutTask(completed, callback, timeoutMillis), timeoutMillis);

        adapter.fetchToken(context.applicationContext, new CompletionCallback(completed, callback, timer));
    }
}
