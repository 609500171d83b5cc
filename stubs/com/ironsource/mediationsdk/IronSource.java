// Stand-in for IronSource's SDK entry class: only its ad-unit kinds.
package com.ironsource.mediationsdk;

public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }
}
