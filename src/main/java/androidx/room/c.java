/*
 * Gathers unrelated static helpers and small interface implementations. The helpers validate a
 * radix or end index, close a resource while keeping a pending error, compare chars, pad and
 * double 16-byte blocks, and build script calls for a web view. Others keep a group's summary
 * notification in step with its remaining children: updateSummaryNotificationAfterChildRemoved
 * wraps updateSummaryAfterChildRemoved, which calls findSummaryNotificationId before acting on the
 * summary.
 */
package androidx.room;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.v0;

import com.google.android.gms.internal.ads.ae0;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.jb0;
import com.google.android.gms.internal.ads.lt0;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.rn0;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.measurement.oa;
import com.google.android.gms.measurement.internal.g2;
import com.google.android.gms.measurement.internal.h2;
import com.google.android.gms.measurement.internal.i2;
import com.onesignal.OSNotificationRestoreWorkManager;
import com.onesignal.c2;
import com.onesignal.g3;
import com.onesignal.s3;
import com.onesignal.t3;

import java.io.Closeable;
import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class c implements xf, mt0, g2, com.google.gson.internal.j {
    /**
     * The class has no instance fields, so these three instances differ only by identity.
     */
    public static final c c = new c();
    public static final c d_3 = new c();
    public static final rn0 e = new rn0(2);
    public static final c f = new c();
    public static final com.google.android.play.core.assetpacks.i0 g = new com.google.android.play.core.assetpacks.i0("UNDEFINED");
    public static final com.google.android.play.core.assetpacks.i0 h = new com.google.android.play.core.assetpacks.i0("REUSABLE_CLAIMED");

    public static StringBuilder newStringBuilder(String prefix) {
        return ai.calnovex.sdk.data.model.b.newStringBuilder(prefix);
    }

    /**
     * Returns radix unchanged when the range made from 2 and 36 accepts it, e.g. 16; otherwise
     * throws with that range named in the message.
     */
    public static final int checkRadix(int radix) {
        if (new kotlin.ranges.c(2, 36).e(radix)) {
            return radix;
        }
        throw new IllegalArgumentException(v0.c("radix ", radix, " was not in valid range ")
                .append(new kotlin.ranges.c(2, 36)).toString());
    }

    /**
     * Equal values pass: toIndex 5 with size 5 returns, 6 with size 5 throws; negative values are
     * not checked.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    public static final void closeFinally(Closeable closeable, Throwable th) {
        // close() may throw a checked exception; it is rethrown unchanged.
        try {
            if (closeable != null) {
                // Without a pending th, a close() failure reaches the outer catch; with one, it is
                // handed with th to androidx.activity.o.a instead of being thrown.
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        androidx.activity.o.a(th, th2);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean isWhitespace(char ch) {
        // Either test suffices, so the no-break space U+00A0, which isSpaceChar accepts and
        // isWhitespace rejects, counts.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Upper-casing both, then lower-casing those results, also matches pairs that agree only
        // after the second mapping.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static Integer findSummaryNotificationId(s3 database, String groupId) {
        Cursor cursor = null;
        Integer notificationId = null;
        try {
            // Only a summary row of the group that is neither dismissed nor opened matches; the
            // first row's id is returned, else null.
            cursor = ((t3) database).w("notification", new String[]{"android_notification_id"}, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 1", new String[]{groupId}, null);
            if (cursor.moveToFirst()) {
                notificationId = cursor.getInt(cursor.getColumnIndex("android_notification_id"));
            }
            cursor.close();
        } catch (Throwable th) {
            try {
                // Failures are logged, not thrown; any id read before the failure is still
                // returned.
                g3.a(3, "Error getting android notification id for summary notification group: " + groupId, th);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return notificationId;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return notificationId;
    }

    public static Cursor updateSummaryAfterChildRemoved(Context context, s3 database, String groupId, boolean dismissed) {
        t3 t3Database = (t3) database;
        // Children are the group's rows still neither dismissed nor opened, newest _id first;
        // their count picks the branch: none, one, or more.
        Cursor children = t3Database.w("notification", new String[]{"android_notification_id", "created_time", "full_data"}, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 0", new String[]{groupId}, "_id DESC");
        int count = children.getCount();
        // With no children left, the summary is cancelled and marked per the flag, e.g. dismissed
        // true sets dismissed to 1.
        if (count == 0) {
            children.close();
            Integer summaryNotificationId = findSummaryNotificationId(t3Database, groupId);
            if (summaryNotificationId == null) {
                // Every normal return hands back this cursor already closed.
                return children;
            }
            ((NotificationManager) context.getSystemService("notification")).cancel(summaryNotificationId.intValue());
            ContentValues contentValues = new ContentValues();
            contentValues.put(dismissed ? "dismissed" : "opened", Integer.valueOf(1));
            t3Database.Q("notification", contentValues, "android_notification_id = " + summaryNotificationId, null);
        } else if (count == 1) {
            // With one child left and a summary present, the remaining child rows are re-read
            // through a handle from t3.b(context) and passed to
            // OSNotificationRestoreWorkManager.b.
            children.close();
            if (findSummaryNotificationId(t3Database, groupId) == null) {
                return children;
            }
            t3 restoreDatabase = t3.b(context);
            Cursor cursor = null;
            try {
                cursor = restoreDatabase.w("notification", OSNotificationRestoreWorkManager.a, "group_id = ? AND dismissed = 0 AND opened = 0 AND is_summary = 0", new String[]{groupId}, null);
                OSNotificationRestoreWorkManager.b(context, cursor, 0);
            } catch (Throwable th) {
                g3.a(3, "Error restoring notification records! ", th);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            try {
                // With two or more, the first row, the newest by _id, supplies created_time and
                // full_data for a new c2 object with d set, which is passed to r.q and r.e.
                children.moveToFirst();
                Long createdTime = children.getLong(children.getColumnIndex("created_time"));
                String fullData = children.getString(children.getColumnIndex("full_data"));
                children.close();
                if (findSummaryNotificationId(t3Database, groupId) == null) {
                    return children;
                }
                c2 notificationJob = new c2(context);
                notificationJob.d = true;
                notificationJob.f = createdTime;
                notificationJob.c = new JSONObject(fullData);
                // The value read here is not used.
                Class<?> ignoredClass = com.onesignal.r.a;
                com.onesignal.r.q(notificationJob.b_4);
                com.onesignal.r.e(notificationJob, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return children;
    }

    public static void updateSummaryNotificationAfterChildRemoved(Context context, s3 database, String groupId, boolean dismissed) {
        Cursor cursor;
        try {
            // Any Throwable from the update is logged and swallowed, so callers never see a
            // failure.
            cursor = updateSummaryAfterChildRemoved(context, database, groupId, dismissed);
        } catch (Throwable th) {
            g3.a(3, "Error running updateSummaryNotificationAfterChildRemoved!", th);
            return;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void debugLog(String message) {
        // message reaches jb0.zze only when at.a.e() yields true; a non-Boolean result would fail
        // the cast.
        if (((Boolean) at.a.e()).booleanValue()) {
            jb0.zze(message);
        }
    }

    /**
     * Input shorter than 16 bytes becomes a 16-byte copy with 0x80 right after the data and zeros
     * after, e.g. 3 bytes become data, 0x80, 12 zeros; 16 or more bytes throw.
     */
    public static byte[] padBlock(byte[] data) {
        int length = data.length;
        if (length < 16) {
            byte[] padded = Arrays.copyOf(data, 16);
            padded[length] = Byte.MIN_VALUE;
            return padded;
        }
        throw new IllegalArgumentException("x must be smaller than a block.");
    }

    /**
     * Shifts the 16 bytes left one bit as one big-endian number, e.g. fifteen 0x00 then 0x01 gives
     * fifteen 0x00 then 0x02, while 0x80 then fifteen 0x00 gives fifteen 0x00 then 0x87.
     */
    public static byte[] doubleBlock(byte[] block) {
        if (block.length == 16) {
            byte[] doubled = new byte[16];
            // Shift the block left by one bit, carrying the top bit of the next byte.
            for (int index = 0; index < 16; index++) {
                // The mask keeps only the low byte with bit 0 clear, dropping the sign-extended
                // bits of a negative byte.
                byte shifted = (byte) ((block[index] << 1) & 0xfe);
                doubled[index] = shifted;
                // Byte 15 has no next byte, so its low bit stays 0 until the XOR below.
                if (index < 15) {
                    doubled[index] = (byte) (((block[index + 1] >> 7) & 1) | shifted);
                }
            }
            // block[0] >> 7 sign-extends to -1 for a set top bit, so the mask yields 0x87 or 0
            // without a branch.
            doubled[15] = (byte) (doubled[15] ^ (byte) ((block[0] >> 7) & 0x87));
            return doubled;
        }
        throw new IllegalArgumentException("value must be a block.");
    }

    public static void dispatchAfmaEvent(h00 webView, String event, JSONObject data) {
        // The empty fallback function makes the call do nothing when the page lacks the receiver,
        // e.g. event foo with data {"a":1} gives (window.AFMA_ReceiveMessage || function()
        // {})('foo',{"a":1});
        StringBuilder script = androidx.appcompat.a.b("(window.AFMA_ReceiveMessage || function() {})('", event, "',",
                data.toString(), ");");
        jb0.zze("Dispatching AFMA event: ".concat(script.toString()));
        webView.zza(script.toString());
    }

    public static void callJsFunction(h00 webView, String function, String argument) {
        // Both strings go in as given, e.g. f and 1 give f(1);
        webView.zza(function + "(" + argument + ");");
    }

    @Override
    public Object zza_2() {
        // The value read here is not used.
        h2 ignoredFlag = i2.b_4;
        // The (int) cast comes before boxing, so the returned object is an Integer.
        return (int) oa.d.zza().zzb();
    }

    @Override
    public void zza(Object obj) {
        ((lt0) obj).zzd();
    }

    @Override
    public wf[] zza() {
        // The value read here is not used.
        int ignoredValue = ae0.y;
        // Each call builds a new array holding three new objects.
        return new wf[]{new ah(), new hg(), new xg()};
    }

    @Override
    public Object construct() {
        // Each call gives a new empty map that orders keys by their natural order.
        return new TreeMap<>();
    }

    public Object f(kotlin.jvm.functions.l block) {
        throw null;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared or wrapped;
     * the RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
