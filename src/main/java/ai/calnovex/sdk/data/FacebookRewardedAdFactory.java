package ai.calnovex.sdk.data;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.facebookadapter.FacebookRewardedVideoAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

import java.util.Map;

/**
 * The Facebook adapter's rewarded factory: a rewarded video ad for the line item's
 * placement, with its bid when the line item carries one.
 */
public final class FacebookRewardedAdFactory implements RewardedAdAdapter {
    @Override
    public MediationRewardedAd create(Context context, Map<String, String> parameters) {
        // A missing placementId key gives null, which is passed unchecked to both the network ad
        // and the wrapper.
        String placementId = parameters.get("placementId");
        // bidPayload is null when the key is absent, which is the no-bid case the class comment
        // describes.
        return new FacebookRewardedVideoAd(new RewardedVideoAd(context, placementId), context,
                parameters.get("bidPayload"), placementId);
    }
}
