/*
 * Passes only load results from an Audience Network interstitial to the mediation load listener. A
 * loaded ad becomes onLoaded, and an error becomes onFailed with an error type and text built by
 * FacebookErrors.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.work.impl.model.FacebookErrors;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * FacebookInterstitialLoadListener forwards interstitial ad load callbacks from Facebook
 * to the mediation load callback.
 */
public final class FacebookInterstitialLoadListener implements InterstitialAdListener {

  public final com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener callback;

  public FacebookInterstitialLoadListener(com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener c) {
    this.callback = c;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    callback.onLoaded();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    callback.onFailed(FacebookErrors.toLoadError(adError), FacebookErrors.describe(adError));
  }

  /**
   * Click, impression, display and dismiss are show-phase events that
   * FacebookInterstitialShowListener handles, so they are dropped here.
   */
  @Override
  public void onAdClicked(Ad ad) {}

  @Override
  public void onLoggingImpression(Ad ad) {}

  @Override
  public void onInterstitialDisplayed(Ad ad) {}

  @Override
  public void onInterstitialDismissed(Ad ad) {}
}
