/*
 * Runs the app's first screens against a backend that each test starts itself, not on top of
 * LoggedInTest, so every test begins logged out. The splash loads the server's settings and sends
 * the user on to login or to the main screen. Number login waits for the terms dialog before its
 * request is sent. Email login leads to the main screen, which fetches the balance again.
 * nextStarted settles pending requests before asking which activity was started, because the
 * screens move on only after their replies arrive.
 */
package com.belroza.kharch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.account.FrontLogin;
import com.belroza.kharch.account.LoginMainActivity;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The start: splash, login (number + terms, email) and the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Backend started in setUp and stopped in tearDown for every test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // App.user and AppConstants.token are static, so they are cleared before each test to make
        // the splash see a logged-out state.
        App.user = null;
        AppConstants.token = null;
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Settles first because the next screen is started from a request callback. Returns null when
     * no activity was started.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        TestBackend.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensLoginWhenLoggedOutAndMainWhenLoggedIn() throws Exception {
        // Logged out, the splash opens login, and the settings it loaded came from the server: 6
        // wheel items and a terms URL on the backend.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        // the server's settings reached the screens
        assertEquals(6, AppConstants.wheelItems.size());
        assertTrue(App.settings.getTermsUrl().startsWith(server.baseUrl()));

        // After TestBackend.login, a new splash goes straight to the main screen.
        TestBackend.login();
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsTheDialogAndRetryGoesOn() {
        // The active network is saved so it can be put back later. Setting it to null makes the
        // splash show the no-internet dialog, and retrying while still offline keeps the dialog up
        // and starts nothing.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(splash.noInternetDialog.isShowing());
        splash.noInternetBinding.positive.performClick();
        assertTrue(splash.noInternetDialog.isShowing());
        assertNull(nextStarted(splash));

        // With the network restored, retry closes the dialog and the splash goes on to login.
        shadowOf(manager).setActiveNetworkInfo(network);
        splash.noInternetBinding.positive.performClick();
        assertFalse(splash.noInternetDialog.isShowing());
        assertEquals(LoginMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void numberLoginWaitsForTheTermsThenOpensMain() {
        // Tapping next only shows the terms dialog, and nothing starts until it is accepted.
        // Accepting opens the main screen with the number stored as the user's email.
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        login.binding.mobileNumberET.setText("9876543210");
        login.binding.ivNextArrow.performClick();
        assertTrue(login.termsDialog.isShowing());
        assertNull(nextStarted(login));

        login.termsBinding.positive.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("9876543210", App.user.getEmail());
    }

    @Test
    public void numberLoginWithAServerErrorShowsAMessage() throws Exception {
        // With the broken server, accepting the terms ends with no activity started, the progress
        // dialog closed and the try_again_later message showing.
        HttpServer broken = TestBackend.brokenServer();
        try {
            LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
            login.binding.mobileNumberET.setText("9876543210");
            login.binding.ivNextArrow.performClick();
            login.termsBinding.positive.performClick();
            assertNull(nextStarted(login));
            assertFalse(login.progressDialog.isShowing());
            assertTrue(login.messageDialog.isShowing());
            assertEquals(login.getString(R.string.try_again_later), login.messageBinding.messageTextView.getText().toString());
        } finally {
            broken.stop(0);
        }
    }

    @Test
    public void emailLoginOpensMainWithTheServersBalance() {
        // TestBackend's email and password are accepted, and the main screen is started.
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.etEmail.setText(TestBackend.EMAIL);
        login.binding.etPassword.setText(TestBackend.PASSWORD);
        login.binding.btnLogin.performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the main screen asks the server again
        App.user.balance = 0;
        // App.user.balance was zeroed just before, so the 500 shown after settling can only come
        // from the main screen's own server request, formatted by AppUtils.formatCoins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestBackend.settle();
        assertEquals(AppUtils.formatCoins(500).toString(), ((TextView) main.findViewById(R.id.balance)).getText().toString());
    }
}
