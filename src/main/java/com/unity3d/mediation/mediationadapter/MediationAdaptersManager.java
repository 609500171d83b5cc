/*
 * Singleton registry that maps each ad network to its bundled adapter, and the constructor
 * registers only Facebook. The lookup methods fetch that adapter's initializer, interstitial
 * factory or rewarded factory, and throw IllegalArgumentException for any network without one.
 * Banners take a separate path that returns a factory without consulting the map.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.facebookadapter.FacebookMediationAdapter;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Registry of the bundled network adapters, looked up by ad network.
 */
public final class MediationAdaptersManager {
    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();
    /**
     * This mutable static is read by DeviceInfo and by the Facebook mediation service string, so
     * changing it alters both.
     */
    public static String mediationSdkVersion = "1.0.0";

    /**
     * Filled only in the constructor, so later reads see a fixed set of networks.
     */
    public final Map<AdNetwork, BundledAdapter> adapters = new EnumMap<>(AdNetwork.class);

    private MediationAdaptersManager() {
        adapters.put(AdNetwork.FACEBOOK, new FacebookMediationAdapter());
    }

    /**
     * An absent network, for example ADMOB, throws here instead of returning null, so the three
     * factory lookups never dereference a missing entry.
     */
    public final BundledAdapter getAdapter(AdNetwork adNetwork) throws IllegalArgumentException {
        BundledAdapter adapter = adapters.get(adNetwork);
        if (adapter == null) {
            throw new IllegalArgumentException("No adapter is bundled for " + adNetwork);
        }
        return adapter;
    }

    public final MediationAdapter getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        return getAdapter(adNetwork).getInitializationAdapter();
    }

    public final InterstitialAdAdapter getInterstitialAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return getAdapter(adNetwork).getInterstitialAdAdapter();
    }

    public final RewardedAdAdapter getRewardedAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return getAdapter(adNetwork).getRewardedAdAdapter();
    }

    public final MediationBannerAdapter getBannerAdapterForAdNetwork(AdNetwork adNetwork) {
        // Only Facebook serves banners, through the stand-in for its banner part (stubs/).
        if (adNetwork != AdNetwork.FACEBOOK) {
            throw new IllegalArgumentException("No banner adapter is bundled for " + adNetwork);
        }
        // The constructor reference builds a new FacebookBannerAd on each createBannerAd call,
        // passing the activity, size, controller and parameters.
        return com.unity3d.mediation.facebookadapter.FacebookBannerAd::new;
    }
}
