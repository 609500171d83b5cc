package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * FacebookRewardedVideoAd provides implementation for rewarded video ad loading and displaying.
 */
public final class FacebookRewardedVideoAd implements com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd {

    public final Context context;

    public final RewardedVideoAd rewardedVideoAd;

    public final String placementId;

    public final String bid;

    /**
     * Constructs a FacebookRewardedVideoAd with the provided Context and
     * Facebook rewarded video ad.
     *
     * @param rewardedVideoAd the Facebook rewarded video ad.
     * @param context         current {@link Context}.
     */
    public FacebookRewardedVideoAd(RewardedVideoAd rewardedVideoAd, Context context, String bid,
                            String placementId) {
        // The bid may be null or empty. In that case load() loads without a bid.
        this.rewardedVideoAd = rewardedVideoAd;
        this.context = context;
        this.bid = bid;
        this.placementId = placementId;
    }

    /**
     * Starts an ad load process.
     *
     * @param callback to be called on ad load completed.
     */
    @Override
    public final void load(com.unity3d.mediation.mediationadapter.ad.LoadedAd callback) {

        // The callback must be a rewarded load callback, or this cast throws ClassCastException.
        com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener rewardedLoadListener =
                (com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdLoadListener) callback;

        FacebookRewardedLoadListener listener =
                new FacebookRewardedLoadListener(rewardedLoadListener);

        // Both the init path and the direct load use this builder, so both report through the same
        // load listener.
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder =
                rewardedVideoAd.buildLoadAdConfig().withAdListener(listener);

        // The init listener receives the built config and the load callback. The load below is
        // still issued right away, whether or not initialization has finished.
        if (!AudienceNetworkAds.isInitialized(context)) {
            // Initialize Audience Network first, passing the mediation service string.
            com.unity3d.mediation.facebookadapter.facebook.FacebookRewardedInitListener initListener =
                    new com.unity3d.mediation.facebookadapter.facebook.FacebookRewardedInitListener(rewardedVideoAd, builder.build(),
                            rewardedLoadListener);

            // This string is built from "UNITY_", the mediation SDK version and "1.0.0", which
            // matches the value FacebookMediationAdapter.getAdapterVersion() returns.
            String mediationService = androidx.appcompat.c.f(ai.calnovex.sdk.data.model.b.newStringBuilder("UNITY_"),
                    MediationAdaptersManager.mediationSdkVersion, ":", "1.0.0");
            com.google.android.gms.common.internal.service.MediationLog.info(
                    "Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(initListener)
                    .withMediationService(mediationService)
                    .initialize();
        }

        // A null or empty bid loads the ad without a bid.
        if (this.bid != null && !this.bid.isEmpty()) {
            rewardedVideoAd.loadAd(builder.withBid(this.bid).build());
        } else {
            rewardedVideoAd.loadAd(builder.build());
        }
    }

    /**
     * Presents a full screen ad on the screen.
     *
     * @param context  activity context.
     * @param callback to be notified on ad show.
     */
    @Override
    public final void show(Context context, com.unity3d.mediation.mediationadapter.ad.ShownAd callback) {
        // The callback must be a rewarded show callback, or this cast throws ClassCastException.
        com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener showListener =
                (com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener) callback;
        FacebookRewardedShowListener listener =
                new FacebookRewardedShowListener(showListener);
        rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build();
        rewardedVideoAd.show();
        // Unlike the interstitial, the show-start callback onShown() fires directly after show()
        // instead of coming from a Facebook listener event.
        showListener.onShown();
    }

    @Override
    public final String getAdSourceInstance() {
        // This returns the placement id exactly as it was given to the constructor.
        return placementId;
    }
}
