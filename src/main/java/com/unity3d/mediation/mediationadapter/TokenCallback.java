package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterErrorCode;

/**
 * Receives a network's header-bidding token, or why there is none.
 */
public interface TokenCallback {
    void onTokenReceived(String token);

    /**
     * The error code explains why no token came; the message adds details.
     */
    void onTokenFailed(AdapterErrorCode error, String message);
}
