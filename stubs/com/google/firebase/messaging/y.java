// Stand-in for Firebase Cloud Messaging's proxy-notification initializer (shrunk name y): records the
// delegation setting in Firebase's preferences, marks proxy notifications initialized and completes the task.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class y {
    public static void a(Context context, boolean enabled, TaskCompletionSource<Void> source) {
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_enabled", enabled)
                .putBoolean("proxy_notification_initialized", true).apply();
        source.trySetResult(null);
    }
}
