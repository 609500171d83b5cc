package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The mediation SDK's game info (shrunk name): the game id set at initialization and the game
 * version.
 */
public final class n90 {
    public final AtomicReference<String> d = new AtomicReference<>();
    public final AtomicReference<String> gameVersion = new AtomicReference<>();

    public final String c() {
        return gameVersion.get();
    }
}
