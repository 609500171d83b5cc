/*
 * Loads interstitials from up to six ad networks at once and shows at most one per showAd call.
 * Callers pass the activity to the constructor, then set the enabled flags and ids, then call
 * loadAd. Each network's listener stores its ad where needed and raises the single shared adReady
 * flag. showAd walks the networks in a fixed order (MAX, Unity, AdMob, Facebook, AdColony,
 * StartApp) and shows the first whose own readiness check also passes, clearing adReady first.
 */
package com.ads.androidsdk.sdk.format;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.errors.ShowError;

public final class InterstitialAdManager {

    /**
     * Activity used to create and show the ads of every network.
     */
    public Activity activity;

    /**
     * These flags and the ids below must be set before loadAd. A network is loaded only when its
     * flag is true and its id is non-null; StartApp needs only its flag.
     */
    public boolean admobEnabled;
    public boolean facebookEnabled;
    public boolean startAppEnabled;
    public boolean maxEnabled;
    public boolean adColonyEnabled;
    public boolean unityEnabled;

    public String admobAdUnitId;
    public String facebookPlacementId;
    public String applovinAdUnitId;
    public String adColonyZoneId;
    public String unityPlacementId;
    public String maxAdUnitId;

    public com.google.android.gms.ads.interstitial.InterstitialAd admobAd = null;
    public MaxInterstitialAd maxAd;
    /**
     * Shared across all networks: any listener's successful load sets it, and showAd clears it
     * before each show. Because it is not per network, each branch in showAd adds its own
     * network-specific check.
     */
    public boolean adReady;
    public InterstitialAd facebookAd;
    public com.adcolony.sdk.i adColonyAd;
    public StartAppAd startAppAd;
    /**
     * Set together with unityAd by the Unity load listener. The Unity branch needs it because
     * unityAd stays null until a Unity load completes.
     */
    public boolean unityLoaded;
    public com.unity3d.mediation.InterstitialAd unityAd;
    public AdColonyListener adColonyListener;

    public InterstitialAdManager(Activity act) {
        activity=act;
    }

    /**
     * Starts a load on every enabled network that has its id (StartApp needs none); each network's
     * listener stores its ad and sets adReady when the load fills.
     */
    public void loadAd() {
        // Each block builds a fresh ad object, so calling loadAd again replaces the earlier MAX,
        // Facebook and StartApp objects.
        if (maxEnabled && maxAdUnitId != null) {
            maxAd = new MaxInterstitialAd(maxAdUnitId, activity);
            maxAd.setListener(new AppLovinAdListener(this));
            maxAd.loadAd();
        }
        if (unityEnabled && unityPlacementId != null) {
            // The Unity ad object is not kept here; UnityInterstitialLoadListener stores it in
            // unityAd once it has loaded.
            new com.unity3d.mediation.InterstitialAd(activity, unityPlacementId).load(new UnityInterstitialLoadListener(this));
        }
        if (admobEnabled && admobAdUnitId != null) {
            // AdMob's static load hands the loaded ad back through the callback rather than
            // returning it.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, admobAdUnitId,
                    new AdRequest.Builder().build(), new AdMobInterstitialLoadCallback(this));
        }
        if (facebookEnabled && facebookPlacementId != null) {
            facebookAd = new InterstitialAd(activity, facebookPlacementId);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
        }
        if (adColonyEnabled && adColonyZoneId != null) {
            adColonyListener = new AdColonyListener(this);
            AdColony.requestInterstitial(adColonyZoneId, adColonyListener);
        }
        if (startAppEnabled) {
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd(new StartAppAdListener(this));
        }
    }

    public void showAd() {

        // An exception from any check or show call, such as a null ad object when a flag is set
        // without a completed loadAd, is caught and dropped. The call then ends without trying
        // later networks.
        try {
            // Example: with MAX and AdMob both enabled and only AdMob filled, adReady is true but
            // maxAd.isReady() is false. The chain therefore falls through to the AdMob branch.
            if (maxEnabled && adReady && maxAdUnitId != null && maxAd.isReady()) {
                // Clearing adReady before the show means a second showAd call shows nothing until
                // some listener sets the flag again.
                adReady = false;
                maxAd.showAd();
            } else if (unityEnabled && unityPlacementId != null && unityLoaded && adReady) {
                adReady = false;
                // The show listener also clears unityLoaded once the ad is on screen, so the Unity
                // branch is skipped until another Unity load completes.
                unityAd.show(new IInterstitialAdShowListener() {
                    @Override
                    public void onInterstitialShowed(com.unity3d.mediation.InterstitialAd interstitialAd) {
                        adReady = false;
                        unityLoaded = false;
                    }

                    @Override
                    public void onInterstitialClicked(com.unity3d.mediation.InterstitialAd interstitialAd) {

                    }

                    @Override
                    public void onInterstitialClosed(com.unity3d.mediation.InterstitialAd interstitialAd) {

                    }

                    @Override
                    public void onInterstitialFailedShow(com.unity3d.mediation.InterstitialAd interstitialAd, ShowError showError, String message) {

                    }
                });
            } else if (admobEnabled && adReady && admobAdUnitId != null && admobAd != null) {
                adReady = false;
                admobAd.show(activity);
            } else if (facebookEnabled && adReady && facebookPlacementId != null && facebookAd.isAdLoaded()) {
                adReady = false;
                facebookAd.show();
            } else if (adColonyEnabled && adReady && adColonyAd != null
                    // the AdColony ad is skipped while its state is 4, 5 or 6
                    && adColonyAd.l != 4 && adColonyAd.l != 5 && adColonyAd.l != 6) {
                adReady = false;
                adColonyAd.f();
            } else if (startAppEnabled && adReady && startAppAd.isReady()) {
                adReady = false;
                startAppAd.showAd();
            }
        } catch (Exception e) {
        }
    }

}
