// Stand-in for OneSignal's notification generation job (shrunk name c2): b_4 context, c payload, d restoring,
// f shown time.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class c2 {
    public final Context b_4;
    public JSONObject c;
    public boolean d;
    public Long f;

    public c2(Context context) {
        this.b_4 = context;
    }
}
