/*
 * Caches one Retrofit instance from which screens create ApiService. getClient is synchronized, so
 * concurrent first calls build a single client.
 */
package com.belroza.kharch.restApi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belroza.kharch.utils.AppConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** One Retrofit for the app: sends the login token and delivers callbacks on the main thread. */
public final class ApiClient {
    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static synchronized Retrofit getClient(Context context) {
        // Rebuilt only when the base URL setting changed
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiConfig.BASE_URL)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on each request, so logging in or out takes effect without a
                // rebuild; a null token sends no Authorization header.
                if (AppConstants.token != null)
                    request.header("Authorization", "Bearer " + AppConstants.token);
                return chain.proceed(request.build());
            }).build();
            Handler main = new Handler(Looper.getMainLooper());
            // Posting to the main looper runs enqueue callbacks on the UI thread, so onResponse
            // handlers may update views directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }
}
