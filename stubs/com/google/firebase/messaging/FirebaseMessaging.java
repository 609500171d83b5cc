// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase can't be had here): only the
// members the app's code reads, under their shrunk names: d = the context, g = the auto-init setting
// (b() = enabled).
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;
    public final AutoInit g = new AutoInit();

    public FirebaseMessaging(Context context) {
        this.d = context;
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }
}
