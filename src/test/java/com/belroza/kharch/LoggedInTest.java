package com.belroza.kharch;

import com.belroza.kharch.utils.AppConstants;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.BackendServer;

/** Test base (not a test): a fresh backend stand-in, the seeded user logged in, its settings loaded; stopped after each test. */
public abstract class LoggedInTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = TestBackend.startLoggedIn();
    }

    @After
    public void stopBackend() {
        // Null when startLoggedIn threw; @After still runs then.
        if (server != null) server.stop();
        // The token is static; clearing it makes the next test start logged out.
        AppConstants.token = null;
    }
}
