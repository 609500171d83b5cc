package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The mediation SDK's game info: the game id set at initialization and the game
 * version.
 */
public final class GameInfo {
    /**
     * AtomicReference makes a value set on one thread visible to readers on other threads. Both
     * fields are null until set.
     */
    public final AtomicReference<String> gameId = new AtomicReference<>();
    public final AtomicReference<String> gameVersion = new AtomicReference<>();

    public final String getGameVersion() {
        // Returns null when no version was set.
        return gameVersion.get();
    }
}
