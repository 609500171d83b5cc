// Stand-in for OneSignal's database helper (shrunk name t3): the notification table in a local SQLite file;
// b(context) gives the one helper, w queries, Q updates.
package com.onesignal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a local SQLite file with only the notification table and an empty onUpgrade, where
 * OneSignal's own helper creates further tables and migrates them.
 */
public final class t3 extends SQLiteOpenHelper implements s3 {
    private static t3 instance;

    private t3(Context context) {
        super(context, "OneSignal.db", null, 1);
    }

    public static synchronized t3 b(Context context) {
        if (instance == null) {
            instance = new t3(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY, android_notification_id INTEGER, group_id TEXT,"
                + " dismissed INTEGER DEFAULT 0, opened INTEGER DEFAULT 0, is_summary INTEGER DEFAULT 0,"
                + " created_time INTEGER, full_data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor w(String table, String[] columns, String selection, String[] args, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, args, null, null, orderBy);
    }

    public int Q(String table, ContentValues values, String where, String[] args) {
        return getWritableDatabase().update(table, values, where, args);
    }
}
