/*
 * Sends server-to-server reward redeem events. sendRedeemS2SEvent builds a JSON body from the
 * redeem data, the ad identifiers and the current session id. It then passes the RetryManager a
 * closure that posts those bytes through the RequestQueue to the S2S channel URL, tagged "S2S - "
 * plus that URL. S2sCallbackLogger receives the outcome and only logs it.
 */
package com.unity3d.mediation.s2s;

import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.RewardedAdShowOptions;
import com.unity3d.mediation.ServiceChannels;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;

public final class S2sSession implements S2sHandler {
    public final ServiceChannels endpoints;
    public final MediationSession sessionManager;
    public final RequestQueue httpClient;
    public final RetryManager retryManager;

    public S2sSession(ServiceChannels endpoints, MediationSession sessionManager, RequestQueue httpClient, RetryManager retryManager) {
        this.endpoints = endpoints;
        this.sessionManager = sessionManager;
        this.httpClient = httpClient;
        this.retryManager = retryManager;
    }

    /**
     * Posts the reward's redeem data as JSON to the S2S host, retried like tracking events; the
     * outcome is only logged.
     */
    @Override
    public final void sendRedeemS2SEvent(RewardedAdShowOptions.S2SRedeemData data, String appId, String adUnitId,
                                         String waterfallId, String lineItemId, AdNetwork adNetwork,
                                         String instanceId) {
        // The lookup yields null when no S2S entry exists; the tag then contains the text "null",
        // while the send uses an empty URL.
        String url = ((ServiceUrls) endpoints).endpoints.get(ServiceChannels.Channel.S2S);
        byte[] body;
        try {
            // org.json drops a key whose put value is null, so a null adNetwork or id leaves that
            // field out instead of writing a JSON null.
            body = new JSONObject().put("userId", data.userId).put("customData", data.customData)
                    .put("appId", appId).put("adUnitId", adUnitId).put("waterfallId", waterfallId)
                    .put("lineItemId", lineItemId).put("adNetwork", adNetwork == null ? null : adNetwork.name())
                    .put("instanceId", instanceId).put("sessionId", sessionManager.sessionId)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            com.google.android.gms.common.internal.service.MediationLog.error("Could not build the s2s callback event.", e);
            // Nothing is enqueued on a build failure, so the event is dropped after logging.
            return;
        }
        // The closure captures the finished body and URL and returns Unit.INSTANCE to satisfy
        // Function1, so each invocation resends the same bytes with whatever callback it is given.
        retryManager.enqueue(callback -> {
            httpClient.sendAsync(body, url == null ? "" : url, callback);
            return Unit.INSTANCE;
        }, "S2S - " + url, new S2sCallbackLogger(), 0);
    }
}
