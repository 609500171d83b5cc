package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.facebookadapter.FacebookInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;

import java.util.Map;

/**
 * The Facebook adapter's interstitial factory: an interstitial for the line item's
 * placement, with its bid when the line item carries one.
 */
public final class FacebookInterstitialAdFactory implements InterstitialAdAdapter {
    @Override
    public MediationInterstitialAd create(Context context, Map<String, String> parameters) {
        // Map.get gives null for a missing key. With no "placementId", null is passed on; with no
        // "bidPayload", there is no bid.
        String placementId = parameters.get("placementId");
        return new FacebookInterstitialAd(new InterstitialAd(context, placementId), context,
                parameters.get("bidPayload"), placementId);
    }
}
