package com.belroza.kharch.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belroza.kharch.App;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import backend.BackendServer;

/** Test helper (not a test): a logged-in user with the server's settings, and screens opened from MainActivity. */
final class EarnTestSupport {
    private EarnTestSupport() {
    }

    /** Fresh backend, the seeded user logged in, the settings loaded as Splash does, no spin state left over. */
    static BackendServer start() throws IOException {
        BackendServer server = TestBackend.start();
        TestBackend.login();
        App.setSettings(ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class)
                .getSettings().execute().body());
        AppConstants.spinLimit = 0;
        AppConstants.mmx = 0;
        SpinActivity.spinDone = false;
        return server;
    }

    /** The coins the server holds for the logged-in user. */
    static int serverBalance() throws IOException {
        return ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class)
                .getUser().execute().body().getUser().getBalance();
    }

    /** Taps the main screen's button and starts the screen it opens. */
    static <T extends Activity> ActivityController<T> openFromMain(int buttonId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(screen.getName()))
            throw new AssertionError("opened " + intent.getComponent());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        TestBackend.settle();
        return controller;
    }
}
