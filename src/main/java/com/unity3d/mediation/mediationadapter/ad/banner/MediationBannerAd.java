package com.unity3d.mediation.mediationadapter.ad.banner;

/**
 * A network's banner ad.
 */
public interface MediationBannerAd {
    String getAdSourceInstance();

    /**
     * The listener receives the banner view or the load error.
     */
    void load(BannerAdapter.LoadListener listener);
}
