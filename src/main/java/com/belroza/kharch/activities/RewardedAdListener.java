/*
 * Starts the scratch-card reward claim when a rewarded video finishes playing. It shows the
 * activity's progress dialog and sends a claim request for the activity's current reward.
 * ScratchRewardCallback handles the server reply. Every other ad event is left empty, including
 * onUserRewarded.
 */
package com.belroza.kharch.activities;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

//Video Ad Tracker

/**
 * Handles AppLovin Rewarded Video Ad for Scratch Card.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {

    public final ScratchActivity activity;

    //Constructor
    public RewardedAdListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {}

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        Log.e("ScratchActivity", "cr: " + activity.currentReward);
        // The dialog is shown only if not already up; ScratchRewardCallback dismisses it on both
        // success and network failure.
        if(!activity.progressDialog.isShowing())
            activity.progressDialog.show();
        // currentReward is read at completion time, so the claim uses whatever value the activity
        // holds at that moment; the two 1 arguments go to AppUtils.buildScratchParams as given.
        ApiClient.getClient(activity.context).create(ApiService.class).claimScratch(AppUtils.buildScratchParams(activity.currentReward,1,1)).enqueue(new ScratchRewardCallback(activity));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {}

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdHidden(MaxAd maxAd) {}

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {}

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {}
}
