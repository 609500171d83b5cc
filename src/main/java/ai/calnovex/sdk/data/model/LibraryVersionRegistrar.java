/*
 * Builds a platforminfo.b from the set of platforminfo.d components in a container, together with
 * one process-wide platforminfo.c instance that is created on first use. INSTANCE holds no state;
 * the shared value lives in the static field c.d.
 */
package ai.calnovex.sdk.data.model;

import com.google.firebase.components.v;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Set;

public final class LibraryVersionRegistrar implements com.google.firebase.components.e {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    /**
     * Plain left-to-right concatenation, so "a", null and "c" give "anullc".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Logs the entire builder content, including any text it held before this call.
     */
    public static void appendAndLogVerbose(StringBuilder builder, String first, String second, IronLog log) {
        builder.append(first);
        builder.append(second);
        log.verbose(builder.toString());
    }

    @Override
    public final Object a(com.google.firebase.components.c container) {
        Set versions = ((v) container).d(com.google.firebase.platforminfo.d.class);
        com.google.firebase.platforminfo.c instance = com.google.firebase.platforminfo.c.d;
        // Lazily creates the shared registrar with double-checked locking
        if (instance == null) {
            synchronized (com.google.firebase.platforminfo.c.class) {
                // Re-reading inside the lock lets a thread that lost the race pick up the instance
                // the winner stored, instead of creating a second one and overwriting the field.
                instance = com.google.firebase.platforminfo.c.d;
                if (instance == null) {
                    instance = new com.google.firebase.platforminfo.c(0);
                    com.google.firebase.platforminfo.c.d = instance;
                }
            }
        }
        return new com.google.firebase.platforminfo.b(versions, instance);
    }
}
