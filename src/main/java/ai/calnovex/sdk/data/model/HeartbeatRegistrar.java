/*
 * Builds a heartbeatinfo.f object from a Firebase component container, alongside unrelated static
 * helpers for duration parameters, binder parsing, string building and event tracking. Two shared
 * instances exist, FACTORY and LISTENER, and the class also implements the Play Core tasks
 * interface a.
 */
package ai.calnovex.sdk.data.model;

import android.content.Context;
import android.os.Parcel;

import com.adcolony.sdk.a0;
import com.google.android.gms.internal.ads.kd;
import com.google.android.play.core.tasks.o;
import com.google.firebase.components.v;
import com.belroza.kharch.activities.MainActivity;

import java.util.concurrent.TimeUnit;

public final class HeartbeatRegistrar implements com.google.firebase.components.e, com.google.android.play.core.tasks.a {
    public static final HeartbeatRegistrar FACTORY = new HeartbeatRegistrar();
    public static final HeartbeatRegistrar LISTENER = new HeartbeatRegistrar();

    /**
     * Converts the duration to milliseconds before boxing it, so TimeUnit.SECONDS with 5 stores
     * 5000 under key.
     */
    public static com.applovin.impl.sdk.c.b createDurationParameter(TimeUnit timeUnit, long duration, String key) {
        return com.applovin.impl.sdk.c.b.a(key, Long.valueOf(timeUnit.toMillis(duration)));
    }

    /**
     * Reads a strong binder from parcel and converts it through n2 before kd.b is called on reply,
     * so parcel must be positioned at the binder.
     */
    public static com.google.android.gms.dynamic.a unwrapBinder(Parcel parcel, Parcel reply) {
        com.google.android.gms.dynamic.a parse = com.google.android.gms.dynamic.a.a_2.n2(parcel.readStrongBinder());
        kd.b(reply);
        return parse;
    }

    /**
     * A builder holding "ok=", with true and ';', gives "ok=true;"; the builder keeps the appended
     * text.
     */
    public static String appendAndBuild(StringBuilder builder, boolean value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static void trackEvent(int action, int value1, String label, boolean success) {
        a0.d().p().d(action, value1, label, success);
    }

    @Override
    public final Object a(com.google.firebase.components.c container) {
        // The container is cast without a check, so any container that is not a v throws
        // ClassCastException here.
        v restricted = (v) container;
        return new com.google.firebase.heartbeatinfo.f(restricted.a(Context.class),
                restricted.a(com.google.firebase.d.class).d(),
                restricted.d(com.google.firebase.heartbeatinfo.g.class),
                restricted.b(com.google.firebase.platforminfo.g.class));
    }

    @Override
    public final void b(o task) {
        int counter = MainActivity.counter;
    }
}
