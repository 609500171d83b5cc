/*
 * Posts byte payloads over HTTP with OkHttp, labelled as protobuf. sendSync blocks for the
 * response under a 60-second call timeout, while sendAsync enqueues the call and routes the
 * outcome through HttpEventSenderCallback to the caller's callback. Both use the one client built
 * with connection-failure retry; the sync path derives a copy of it with the timeout added.
 */
package com.unity3d.mediation.tracking;

import com.google.android.gms.common.internal.service.MediationLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpEventSender implements RequestQueue {
    public final OkHttpClient client;

    public HttpEventSender() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.retryOnConnectionFailure(true);
        this.client = httpBuilder.build();
    }

    public final Response sendSync(byte[] payload, String url) throws IOException {
        if (url == null || url.isEmpty()) {
            MediationLog.error("Diagnostic url is null or missing for sending request.", null);
            // A missing URL returns null instead of throwing, so callers must handle null as well
            // as IOException.
            return null;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/protobuf; charset=utf-8"), payload);
        Request request = new Request.Builder().url(url).method("POST", body).build();

        OkHttpClient syncClient = client.newBuilder().callTimeout(60000L, TimeUnit.MILLISECONDS).build();

        return syncClient.newCall(request).execute();
    }

    public final void sendAsync(byte[] payload, String url, ResponseCallback callback) {
        // The url must be non-null, since isEmpty runs first; an empty url is reported as a
        // failure through the callback.
        if (url.isEmpty() || url.equals("")) {
            MediationLog.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/protobuf; charset=utf-8"), payload);

        try {
            Request request = new Request.Builder().url(url).method("POST", body).build();
            this.client.newCall(request).enqueue(new HttpEventSenderCallback(callback));
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            MediationLog.info("Url is invalid for sending event. " + e);
        }
    }
}
