package com.belroza.kharch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiConfig;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/** Test helper (not a test): the backend stand-in in-process, the app pointed at it, a logged-in user. */
public final class TestBackend {
    public static final String EMAIL = "demo@kharch.app";
    public static final String PASSWORD = "demo1234";

    private TestBackend() {
    }

    /** A fresh backend (seed state) on a free port; stop it in @After. */
    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Logs in as the app does on a "201" reply: App.user, the token, the unread count, the saved login. */
    public static LoginResponse.User login(String email, String password, String type) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        LoginResponse body = ApiClient.getClient(context).create(ApiService.class)
                .login(email, password, "", type).execute().body();
        if (body == null || !"201".equals(body.getCode())) throw new IllegalStateException("login failed");
        App.user = body.getUser();
        AppConstants.token = AppUtils.decode(body.getToken());
        PrefsManager prefs = new PrefsManager(context);
        prefs.setInt("noti", body.getNotificationCount());
        prefs.saveLogin(email, "", type);
        return App.user;
    }

    /** Logs in as the seeded user. */
    public static LoginResponse.User login() throws IOException {
        return login(EMAIL, PASSWORD, "email");
    }

    /** Runs the main looper until every pending retrofit call has delivered its callback. */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient(RuntimeEnvironment.getApplication()).callFactory();
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("retrofit calls still running after 10 s");
    }
}
