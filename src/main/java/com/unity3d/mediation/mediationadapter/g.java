package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

/**
 * Describes one network adapter: its versions, its initializer and its ad factories.
 */
public abstract class g {
    /** @return the network SDK version. */
    public abstract String a();

    /** @return the adapter version. */
    public abstract String b();

    /** @return the network initializer. */
    public abstract MediationAdapter d();

    /** @return the interstitial factory. */
    public abstract InterstitialAdAdapter e();

    /** @return the rewarded factory. */
    public abstract RewardedAdAdapter f();
}
