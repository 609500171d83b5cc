/*
 * Turns rewarded video events that follow show() into mediation show callbacks. Click, impression,
 * completion and close map onto clicked, impression, user rewarded and closed, and an error
 * becomes a show failure.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.constraintlayout.core.widgets.FacebookReward;
import androidx.work.impl.model.FacebookErrors;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardedShowListener implements RewardedVideoAdListener {

  public final com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener callback;

  public FacebookRewardedShowListener(com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener callback) {
    this.callback = callback;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    int errorCode = adError.getErrorCode();
    // A no-fill code maps to AD_NOT_LOADED, and every other code maps to AD_NETWORK_ERROR.
    com.unity3d.mediation.mediationadapter.errors.AdapterShowError errorType =
        errorCode == AdError.NO_FILL_ERROR_CODE
            ? com.unity3d.mediation.mediationadapter.errors.AdapterShowError.AD_NOT_LOADED
            : com.unity3d.mediation.mediationadapter.errors.AdapterShowError.AD_NETWORK_ERROR;
    String errorMessage = FacebookErrors.describe(adError);
    callback.onFailedToShow(errorType, errorMessage);
  }

  /**
   * Load success belongs to FacebookRewardedLoadListener and is ignored here.
   */
  @Override
  public void onAdLoaded(Ad ad) {}

  @Override
  public void onAdClicked(Ad ad) {
    callback.onClicked();
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    callback.onImpression();
  }

  @Override
  public void onRewardedVideoCompleted() {
    // Video completion is the only place onUserRewarded() is called.
    callback.onUserRewarded(new FacebookReward());
  }

  @Override
  public void onRewardedVideoClosed() {
    callback.onClosed();
  }
}
