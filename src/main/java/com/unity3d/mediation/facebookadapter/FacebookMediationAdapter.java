package com.unity3d.mediation.facebookadapter;

import com.google.android.gms.measurement.internal.FacebookInterstitialAdFactory;

/**
 * Main entry point of Facebook Audience Network Adapter.
 */
public final class FacebookMediationAdapter extends com.unity3d.mediation.mediationadapter.BundledAdapter {

  /**
   * @return Facebook Audience Network SDK Version
   */
  @Override
  public final String getNetworkSdkVersion() {
    // This is a fixed literal, so it must be edited by hand when the Audience Network SDK
    // dependency changes.
    return "6.11.0";
  }

  /**
   * @return adapter version
   */
  @Override
  public final String getAdapterVersion() {
    // The ad classes repeat this literal in their mediation service string, so change them
    // together.
    return "1.0.0";
  }

  /**
   * @return initializer for Facebook Audience Network SDK
   */
  @Override
  public final com.unity3d.mediation.mediationadapter.MediationAdapter getInitializationAdapter() {
    // Each call returns a fresh initializer, so its stored bid token and request flag are not
    // shared between calls.
    return new FacebookInitializer();
  }

  /**
   * @return factory for interstitial
   */
  @Override
  public final com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter getInterstitialAdAdapter() {
    return new FacebookInterstitialAdFactory();
  }

  /**
   * @return factory for rewarded
   */
  @Override
  public final com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter getRewardedAdAdapter() {
    return new ai.calnovex.sdk.data.FacebookRewardedAdFactory();
  }
}
