// Stand-in for AppLovin MAX's com.applovin.mediation.MaxReward (the ad network's SDK can't be had here):
// the reward handed to onUserRewarded; no member of it is called.
package com.applovin.mediation;

public interface MaxReward {
}
