package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.AudienceNetworkAds;

/**
 * For each init result, exactly one of the listener's two callbacks runs.
 */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {

    public final com.unity3d.mediation.mediationadapter.InitializationCallback listener;

    public FacebookInitListener(com.unity3d.mediation.mediationadapter.InitializationCallback listener) {
        this.listener = listener;
    }

    /**
     * Initialize method callback.
     *
     * @param result object containing the result of the Facebook Audience Network Initialize operation.
     */
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Check if the initialization was successful
        if (!result.isSuccess()) {
            String error = result.getMessage(); // Fetch the error message from the result
            // A failed initialization is always reported as ADAPTER_AD_NETWORK_ERROR, with the
            // SDK's message passed through unchanged.
            listener.onInitFailed(com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, error);
        } else {
            listener.onInitSucceeded();
        }
    }
}
