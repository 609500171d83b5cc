// Stand-in for the Facebook adapter's banner part, which this bundle of the mediation SDK lacks (network
// adapters ship apart): it loads an Audience Network AdView (itself a stand-in) for the line item's
// placement on the UI thread and hands its view on; clicks on it go to the controller.
package com.unity3d.mediation.facebookadapter;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.unity3d.mediation.BannerAdController;
import com.unity3d.mediation.BannerAdViewSize;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;

import java.util.Map;

public final class FacebookBannerAd implements MediationBannerAd {
    private final Activity activity;
    private final BannerAdController controller;
    private final String placementId;

    public FacebookBannerAd(Activity activity, BannerAdViewSize size, BannerAdController controller,
                            Map<String, String> parameters) {
        this.activity = activity;
        this.controller = controller;
        this.placementId = parameters.get("placementId");
    }

    @Override
    public String getAdSourceInstance() {
        return placementId;
    }

    @Override
    public void load(BannerAdapter.LoadListener listener) {
        activity.runOnUiThread(() -> {
            AdView view = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
            view.loadAd();
            view.setOnClickListener(v -> controller.onClicked());
            // Reports loaded at once; the real adapter waits for Audience Network's load callback.
            listener.onLoaded(view);
        });
    }
}
