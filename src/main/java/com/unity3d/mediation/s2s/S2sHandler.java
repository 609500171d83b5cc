/*
 * Redemption call that passes the reward's S2S data along with the app, ad unit, waterfall, line
 * item, network and instance identifiers.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.RewardedAdShowOptions;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Redeems a reward with the app's server-to-server callback.
 */
public interface S2sHandler {
    void sendRedeemS2SEvent(RewardedAdShowOptions.S2SRedeemData data, String appId, String adUnitId,
                            String waterfallId, String lineItemId, AdNetwork adNetwork, String instanceId);
}
