// Stand-in for Firebase's DefaultHeartBeatController (shrunk name f): the context, the app's persistence key,
// the heartbeat consumers and the user-agent provider it is built from.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.Set;
import java.util.function.Supplier;

public final class f {
    public final Context a;
    public final String b;
    public final Set<g> c;
    public final Supplier<com.google.firebase.platforminfo.g> d;

    public f(Context context, String persistenceKey, Set<g> consumers,
            Supplier<com.google.firebase.platforminfo.g> userAgent) {
        this.a = context;
        this.b = persistenceKey;
        this.c = consumers;
        this.d = userAgent;
    }
}
