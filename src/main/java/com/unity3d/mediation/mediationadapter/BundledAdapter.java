package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

/**
 * Describes one network adapter: its versions, its initializer and its ad factories.
 */
public abstract class BundledAdapter {
    /** @return the network SDK version. */
    public abstract String getNetworkSdkVersion();

    /** @return the adapter version. */
    public abstract String getAdapterVersion();

    /** @return the network initializer. */
    public abstract MediationAdapter getInitializationAdapter();

    /** @return the interstitial factory. */
    public abstract InterstitialAdAdapter getInterstitialAdAdapter();

    /** @return the rewarded factory. */
    public abstract RewardedAdAdapter getRewardedAdAdapter();
}
