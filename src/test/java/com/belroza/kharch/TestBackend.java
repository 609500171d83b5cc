package com.belroza.kharch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.SpinActivity;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiConfig;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/** Test helper (not a test): the backend stand-in in-process, the app pointed at it, a logged-in user, screens opened. */
public final class TestBackend {
    public static final String EMAIL = "demo@kharch.app";
    public static final String PASSWORD = "demo1234";

    private TestBackend() {
    }

    /** A fresh backend (seed state) on a free port; stop it in @After. */
    public static BackendServer start() throws IOException {
        // Port 0 lets the system pick a free port, so parallel or repeated runs never clash.
        BackendServer server = BackendServer.start(0);
        // Points the app's API base at this server.
        ApiConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    /** A fresh backend, the seeded user logged in, the server's settings loaded as Splash does, no spin state left over. */
    public static BackendServer startLoggedIn() throws IOException {
        BackendServer server = start();
        login();
        // Settings loaded as Splash loads them, so screens that read them find them set.
        App.setSettings(api().getSettings().execute().body());
        // These statics survive between tests; reset so no spin count, coins or finished spin
        // carry over.
        AppConstants.spinLimit = 0;
        AppConstants.coinBalance = 0;
        SpinActivity.spinDone = false;
        return server;
    }

    /** A server that answers every call with HTTP 500; the app is pointed at it. Stop it in finally. */
    public static HttpServer brokenServer() throws IOException {
        // Backlog 0 means the system default.
        HttpServer broken = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        broken.createContext("/", exchange -> {
            // Length -1 sends no body, so the client sees a bare 500.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        // Retrofit rejects a base url without a trailing slash.
        ApiConfig.setBaseUrl("http://localhost:" + broken.getAddress().getPort() + "/");
        return broken;
    }

    public static ApiService api() {
        return ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    /** The coins the server holds for the logged-in user. */
    public static int balance() throws IOException {
        // On a failed call body() is null, so this throws NullPointerException.
        return api().getUser().execute().body().getUser().getBalance();
    }

    /** Clicks the view id of from, checks that it asked for screen, and starts that screen. */
    public static <T extends Activity> ActivityController<T> controller(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here with both class names; no started intent throws
        // NullPointerException instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Waits for the calls the new screen makes as it starts.
        settle();
        return controller;
    }

    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return controller(from, id, screen).get();
    }

    /** A started main screen, its calls answered. */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Starts a main screen and opens screen through its button. */
    public static <T extends Activity> T openFromMain(int id, Class<T> screen) {
        return open(main(), id, screen);
    }

    /** Lays the list out and gives the row at position. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1080 by 4000 px layout binds the rows that fit; a position past them has no
        // holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until done holds, for up to 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A 10 s wall-clock limit; each pass settles, then sleeps 10 ms for background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle();
            Thread.sleep(10);
        }
    }

    /** Logs in as the app does on a "201" reply: App.user, the token, the unread count, the saved login. */
    public static LoginResponse.User login(String email, String password, String type) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        LoginResponse body = api().login(email, password, "", type).execute().body();
        // Only code "201" counts as success; anything else, or no body, fails the setup.
        if (body == null || !"201".equals(body.getCode())) throw new IllegalStateException("login failed");
        App.user = body.getUser();
        // The decoded token is stored, not the raw one.
        AppConstants.token = AppUtils.decode(body.getToken());
        PrefsManager prefs = new PrefsManager(context);
        prefs.setInt("noti", body.getNotificationCount());
        // The password is saved as empty.
        prefs.saveLogin(email, "", type);
        return App.user;
    }

    /** Logs in as the seeded user. */
    public static LoginResponse.User login() throws IOException {
        return login(EMAIL, PASSWORD, "email");
    }

    /** Runs the main looper until every pending retrofit call has delivered its callback. */
    public static void settle() {
        // The cast assumes the retrofit client runs on OkHttp; its dispatcher shows calls in
        // flight.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient(RuntimeEnvironment.getApplication()).callFactory();
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Idle first so posted callbacks run; they may start new calls.
            shadowOf(Looper.getMainLooper()).idle();
            // Done only when no call runs or waits and the looper is empty, since one callback can
            // queue another call.
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting without failing.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("retrofit calls still running after 10 s");
    }
}
