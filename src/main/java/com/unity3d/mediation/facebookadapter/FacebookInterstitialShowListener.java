/*
 * Turns interstitial events that follow show() into mediation show callbacks. Display, impression,
 * click and dismiss map one to one onto opened, impression, clicked and closed, and an error
 * becomes a show failure.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.work.impl.model.FacebookErrors;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * FacebookInterstitialShowListener forwards interstitial ad show callbacks from Facebook
 * to the mediation show callback.
 */
public final class FacebookInterstitialShowListener implements InterstitialAdListener {

  public final com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback callback;

  public FacebookInterstitialShowListener(com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    int errorCode = adError.getErrorCode();
    // A no-fill code means there was no ad to display, so it maps to AD_NOT_LOADED, and every
    // other code maps to AD_NETWORK_ERROR.
    com.unity3d.mediation.mediationadapter.errors.AdapterShowError errorType =
        errorCode == AdError.NO_FILL_ERROR_CODE
            ? com.unity3d.mediation.mediationadapter.errors.AdapterShowError.AD_NOT_LOADED
            : com.unity3d.mediation.mediationadapter.errors.AdapterShowError.AD_NETWORK_ERROR;
    String errorMessage = FacebookErrors.describe(adError);
    callback.onAdFailedToShow(errorType, errorMessage);
  }

  /**
   * Load success is reported by FacebookInterstitialLoadListener, so it is ignored here.
   */
  @Override
  public void onAdLoaded(Ad ad) {}

  @Override
  public void onAdClicked(Ad ad) {
    callback.onAdClicked();
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    callback.onAdImpression();
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    callback.onAdOpened();
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    callback.onAdClosed();
  }
}
