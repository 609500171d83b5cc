// Stand-in for AppLovin MAX's com.applovin.mediation.MaxRewardedAdListener (the ad network's SDK can't be
// had here), with the two video callbacks of the older SDKs that the app's listeners implement.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
