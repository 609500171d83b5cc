// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase can't be had here): only the
// member the app's code reads, the context under its shrunk name d.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}
