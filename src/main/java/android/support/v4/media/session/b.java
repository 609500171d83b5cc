package android.support.v4.media.session;

import com.ironsource.mediationsdk.adunit.b.d;

import java.util.Map;

/** Helper that fills the IronSource event tables: maps the event to its mediation and provider ids. */
public final class b {
    public static void c(d owner, int mediationId, int providerId, Map map, com.ironsource.mediationsdk.adunit.b.b event) {
        // owner.new binds the new a to owner, and put replaces any earlier entry for the same
        // event.
        map.put(event, owner.new a(mediationId, providerId));
    }
}
