package com.unity3d.mediation.tracking;

import okhttp3.Response;

/**
 * Sends a payload to a URL and reports the outcome to a callback.
 */
public interface RequestQueue {
    void sendAsync(byte[] payload, String url, ResponseCallback callback);

    /**
     * Hears one request's response, or the failure that left it without one.
     */
    interface ResponseCallback {
        void onResponse(Response response);

        /**
         * RetryManager also delivers its give-up IOException here after the last retry.
         */
        void onFailure(Exception e);
    }
}
