/*
 * Starts Audience Network for mediation and hands out its bidder token. initialize() stores the
 * config on a shared helper and caches a token in bidToken. It then reports success at once if the
 * SDK is already running, or starts SDK init through the helper with a FacebookInitListener.
 * fetchToken() starts one background BidderTokenTask and answers from whatever token is cached at
 * that moment.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import androidx.room.BidderTokenTask;

import com.bumptech.glide.load.engine.AdapterInitConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.mediationadapter.InitializationCallback;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.TokenCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Initializes the Facebook Audience Network SDK and provides its bidder token.
 */
public final class FacebookInitializer implements MediationAdapter {

    /**
     * Read by fetchToken(); it stays null until a token is stored.
     */
    public AtomicReference<String> bidToken = new AtomicReference<>(null);

    /**
     * The compareAndSet in fetchToken() lets only the first caller start the token task.
     */
    public AtomicBoolean tokenRequested = new AtomicBoolean(false);

    /**
     * Initializes an adapter network.
     *
     * @param context  context.
     * @param listener callback to be called on initialization completed.
     * @param config   initialization configuration.
     */
    @Override
    public final void initialize(Context context, InitializationCallback listener, AdapterInitConfig config) {
        com.unity3d.mediation.facebookadapter.facebook.FacebookInitHelper helper = com.unity3d.mediation.facebookadapter.facebook.FacebookInitHelper.INSTANCE;
        helper.setConfig(config);

        try {
            // The token is stored before the init check, so fetchToken() can serve it even when the
            // SDK was already initialized.
            bidToken.set(BidderTokenProvider.getBidderToken(context));
            // When the SDK is already running, no second init is started and the listener is told
            // of success right away.
            if (AudienceNetworkAds.isInitialized(context)) {
                listener.onInitSucceeded();
            } else {
                helper.initialize(context, new FacebookInitListener(listener), helper.getMediationService());
            }
        } catch (Throwable throwable) {
            String errorMessage = "Failed to initialize Facebook Audience Network with an exception: "
                    + throwable.getMessage();
            com.google.android.gms.common.internal.service.MediationLog.warning(errorMessage);
            // Any throwable, including one from getBidderToken, is reported as UNKNOWN with its
            // message, so the listener hears of the failure instead of the exception escaping.
            listener.onInitFailed(com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError.UNKNOWN, errorMessage);
        }
    }

    @Override
    public final void fetchToken(Context context, TokenCallback callback) {
        if (tokenRequested.compareAndSet(false, true)) {
            new Thread(new BidderTokenTask(this, context, 2)).start();
        }
        // The check does not wait for the task just started, so a first call with nothing cached
        // reports NO_TOKEN.
        String token = bidToken.get();
        // An empty string counts as missing, the same as null.
        if (token != null && !token.isEmpty()) {
            callback.onTokenReceived(bidToken.get());
        } else {
            callback.onTokenFailed(com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode.NO_TOKEN, "Facebook returned a null or empty token.");
        }
    }
}
