/*
 * Interstitial ad unit built on AbstractAdUnit. This class supplies the interstitial adapter
 * factory and wraps the public listeners into the base class's internal load and show listeners.
 * load hands the base class's sdkInfo an SdkInitListener, so the load starts only after SDK
 * initialization. show builds an InterstitialAdEventHandler from the base class's current load
 * results: line item, network, waterfall config, request id and usage type. It then calls the base
 * show method with that handler and the failure adapter.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

/**
 * A full-screen interstitial ad unit. Load it, then show it once it has loaded.
 */
public final class InterstitialAd
        extends AbstractAdUnit<InterstitialAdLoadListener, InterstitialAdCallback, MediationInterstitialAd> {

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, TrackingAdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL);
    }

    /**
     * Every call returns a new provider bound to this unit's activity.
     */
    @Override
    public AdapterFactory<MediationInterstitialAd> createAdapterFactory() {
        return new InterstitialAdapterProvider(activity);
    }

    /**
     * Loads the ad once the SDK has initialized; the listener hears the outcome on the main thread.
     */
    public void load(IInterstitialAdLoadListener listener) {
        // The check runs before anything is registered, so a null listener leaves the unit
        // untouched.
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialAdLoadListener.");
        }
        sdkInfo.addListener(new SdkInitListener(this, new AdLoadListener() {
            @Override
            public void onLoaded() {
                listener.onInterstitialLoaded(InterstitialAd.this);
            }

            @Override
            public void onFailedLoad(LoadError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, error, message);
            }
        }));
    }

    /**
     * Shows the loaded ad; the listener hears shown, clicked and closed, or why it failed.
     */
    public void show(IInterstitialAdShowListener listener) {
        // With a null listener, the base show method gets a null failure listener, and the handler
        // below also gets null.
        AdShowListener showListener = listener == null ? null : new AdShowListener() {
            @Override
            public void onFailedShow(ShowError error, String message) {
                listener.onInterstitialFailedShow(InterstitialAd.this, error, message);
            }
        };
        // The atomic values are read at this moment, so the handler keeps the line item, network,
        // config, request id and usage type of the load that is current when show runs.
        show(showListener, new InterstitialAdEventHandler(this, listener, eventTracker, eventSender,
                impressionData.lineItemId, adNetwork.get(), adUnitId, getSdkId(), impressionData, waterfallConfig.get(),
                impressionReportingEnabled, requestId.get(), usageType.get(), sdkInfo.getInstallationId(), activity));
    }
}
