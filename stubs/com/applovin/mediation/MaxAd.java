// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (the ad network's SDK can't be had here):
// the ad handed to the listener callbacks; no member of it is called.
package com.applovin.mediation;

public interface MaxAd {
}
