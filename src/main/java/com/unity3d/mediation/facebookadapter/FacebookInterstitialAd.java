package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * FacebookInterstitialAd provides implementation for ad loading and displaying.
 */
public final class FacebookInterstitialAd implements com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd {

  public final Context context;

  public final InterstitialAd interstitialAd;

  public final String placementId;

  public final String bid;

  /**
   * Constructs an FacebookInterstitialAd with the provided {@link Context}.
   *
   * @param unityAdInterstitial the Facebook interstitial ad.
   * @param context             current {@link Context}.
   */
  public FacebookInterstitialAd(InterstitialAd unityAdInterstitial, Context context, String bid,
      String placementId) {
    // The bid may be null or empty. In that case load() loads without a bid.
    this.interstitialAd = unityAdInterstitial;
    this.context = context;
    this.bid = bid;
    this.placementId = placementId;
  }

  /**
   * Starts an ad load process.
   *
   * @param callback to be called on ad load completed.
   */
  @Override
  public final void load(com.unity3d.mediation.mediationadapter.ad.LoadedAd callback) {

    // The callback must be an interstitial load callback, or this cast throws ClassCastException.
    com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener interstitialLoadListener =
        (com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener) callback;

    FacebookInterstitialLoadListener listener =
        new FacebookInterstitialLoadListener(interstitialLoadListener);

    // Both the init path and the direct load use this builder, so both report through the same
    // load listener.
    InterstitialAd.InterstitialAdLoadConfigBuilder builder =
        interstitialAd.buildLoadAdConfig().withAdListener(listener);

    // The init listener receives the built config and the load callback. The load below is still
    // issued right away, whether or not initialization has finished.
    if (!AudienceNetworkAds.isInitialized(context)) {
      // Initialize Audience Network first, passing the mediation service string.
      com.unity3d.mediation.facebookadapter.facebook.FacebookInterstitialInitListener initListener =
          new com.unity3d.mediation.facebookadapter.facebook.FacebookInterstitialInitListener(interstitialAd, builder.build(),
              interstitialLoadListener);

      // This string is built from "UNITY_", the mediation SDK version and "1.0.0", which matches
      // the value FacebookMediationAdapter.getAdapterVersion() returns.
      String mediationService = androidx.appcompat.c.f(ai.calnovex.sdk.data.model.b.newStringBuilder("UNITY_"),
          MediationAdaptersManager.mediationSdkVersion, ":", "1.0.0");
      com.google.android.gms.common.internal.service.MediationLog.info(
          "Facebook Adapter passed mediation service string: " + mediationService);
      AudienceNetworkAds.buildInitSettings(context)
          .withInitListener(initListener)
          .withMediationService(mediationService)
          .initialize();
    }

    // A null or empty bid loads the ad without a bid.
    if (this.bid != null && !this.bid.isEmpty()) {
      interstitialAd.loadAd(builder.withBid(this.bid).build());
    } else {
      interstitialAd.loadAd(builder.build());
    }
  }

  /**
   * Displays an ad on the screen.
   *
   * @param context  activity context.
   * @param callback to be notified on ad show.
   */
  @Override
  public final void show(Context context, com.unity3d.mediation.mediationadapter.ad.ShownAd callback) {
    // The callback must be an interstitial show callback, or this cast throws ClassCastException.
    com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback showListener =
        (com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback) callback;
    FacebookInterstitialShowListener listener =
        new FacebookInterstitialShowListener(showListener);
    interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
    interstitialAd.show();
  }

  @Override
  public final String getAdSourceInstance() {
    // This returns the placement id exactly as it was given to the constructor.
    return placementId;
  }
}
