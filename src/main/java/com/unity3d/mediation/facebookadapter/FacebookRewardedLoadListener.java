/*
 * Passes only load results from an Audience Network rewarded video to the mediation load listener.
 * Success becomes onLoaded, and an error becomes onFailed with a type and text from
 * FacebookErrors.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.work.impl.model.FacebookErrors;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * FacebookRewardedLoadListener forwards rewarded ad load callbacks from Facebook
 * to the mediation load callback.
 */
public final class FacebookRewardedLoadListener implements RewardedVideoAdListener {

  public final com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener callback;

  public FacebookRewardedLoadListener(com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener callback) {
    this.callback = callback;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    callback.onFailed(FacebookErrors.toLoadError(adError), FacebookErrors.describe(adError));
  }

  @Override
  public void onAdLoaded(Ad ad) {
    callback.onLoaded();
  }

  /**
   * Click, impression, completion and close are handled by FacebookRewardedShowListener, so
   * completion grants no reward through this listener.
   */
  @Override
  public void onAdClicked(Ad ad) {}

  @Override
  public void onLoggingImpression(Ad ad) {}

  @Override
  public void onRewardedVideoCompleted() {}

  @Override
  public void onRewardedVideoClosed() {}
}
