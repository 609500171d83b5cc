// Stand-in for OneSignal's notification restorer: a are the columns it reads; b(context, cursor, delay) hands
// each row's payload back to the generator.
package com.onesignal;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public final class OSNotificationRestoreWorkManager {
    public static final String[] a = {"android_notification_id", "full_data", "created_time"};

    /**
     * Ignores delay; OneSignal waits that long between rows.
     */
    public static void b(Context context, Cursor cursor, int delay) {
        while (cursor.moveToNext()) {
            c2 job = new c2(context);
            job.d = true;
            job.f = cursor.getLong(cursor.getColumnIndex("created_time"));
            try {
                job.c = new JSONObject(cursor.getString(cursor.getColumnIndex("full_data")));
            } catch (JSONException e) {
                g3.a(3, "Error restoring notification", e);
                continue;
            }
            r.e(job, null);
        }
    }
}
