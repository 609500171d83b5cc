// Stand-in for IronSource's event data (shrunk name c): event id, timestamp and the JSON params.
package com.ironsource.mediationsdk.a;

import org.json.JSONObject;

public final class c {
    public final int a;
    public final long b;
    public final JSONObject c;

    public c(int eventId, long timestamp, JSONObject params) {
        this.a = eventId;
        this.b = timestamp;
        this.c = params;
    }
}
