package com.unity3d.mediation.mediationadapter.ad.banner;

import android.app.Activity;

import com.unity3d.mediation.BannerAdController;
import com.unity3d.mediation.BannerAdViewSize;

import java.util.Map;

/**
 * Creates a network's banner ad from a line item's parameters.
 */
public interface MediationBannerAdapter {
    /**
     * Receives the line item's parameters together with the requested size and the banner's
     * controller.
     */
    MediationBannerAd createBannerAd(Activity activity, BannerAdViewSize size, BannerAdController controller,
                                     Map<String, String> parameters);
}
