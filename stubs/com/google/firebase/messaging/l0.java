// Stand-in for Firebase Cloud Messaging's topics subscriber (shrunk name l0; Firebase can't be had here):
// h = the store of pending topic operations (a() = the next one, or null), g = whether a sync is running,
// g(delay) starts one.
package com.google.firebase.messaging;

import java.util.ArrayDeque;

public class l0 {
    public final Store h = new Store();
    public boolean g;
    public long syncDelaySeconds;

    /**
     * Only records; Firebase schedules the sync.
     */
    public synchronized void g(long delaySeconds) {
        syncDelaySeconds = delaySeconds;
        g = true;
    }

    public static final class Store {
        public final ArrayDeque<String> pending = new ArrayDeque<>();

        public synchronized Object a() {
            return pending.peek();
        }
    }
}
