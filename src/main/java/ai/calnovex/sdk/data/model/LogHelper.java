/*
 * Logging helpers that prefix each message with its caller's class, method and line, plus parsers
 * that pull the "i" value out of a "custom" JSON string in a JSONObject or Bundle.
 * extractOneSignalId and hasOneSignalPayload both pass their "custom" text to parseOneSignalId.
 * When the text is not JSON or lacks "i", it returns null and passes an error message to g3.a. The
 * class also carries a shared INSTANCE for its g2 role and a fixed array of four scratch attribute
 * ids.
 */
package ai.calnovex.sdk.data.model;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.oa;
import com.google.android.gms.measurement.internal.g2;
import com.google.android.gms.measurement.internal.h2;
import com.google.android.gms.measurement.internal.i2;
import com.onesignal.g3;
import com.belroza.kharch.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogHelper implements g2 {
    public static final LogHelper INSTANCE = new LogHelper();
    public static final int[] SCRATCH_ATTRS = {R.attr.scratchDrawable, R.attr.scratchEnabled,
            R.attr.scratchRevealFullAtPercent, R.attr.scratchWidth};

    /**
     * Writes under the tag RootBeer at verbose level; callerTag must be called from here directly
     * so its stack index lands on this method's caller.
     */
    public static void logVerbose(Object message) {
        StringBuilder builder = new StringBuilder();
        builder.append(callerTag());
        builder.append(message);
        Log.v("RootBeer", builder.toString());
    }

    /**
     * Writes the same prefixed message twice, under RootBeer and under QLog. Each builder calls
     * callerTag from this method, so both prefixes name the same caller.
     */
    public static void logError(Object message) {
        StringBuilder builder = new StringBuilder();
        builder.append(callerTag());
        builder.append(message);
        Log.e("RootBeer", builder.toString());
        StringBuilder secondBuilder = new StringBuilder();
        secondBuilder.append(callerTag());
        secondBuilder.append(message);
        Log.e("QLog", secondBuilder.toString());
    }

    public static String extractOneSignalId(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // A missing "custom" key gives null, which is no OneSignal payload and is not parsed.
        String custom = jsonObject.optString("custom", null);
        return custom == null ? null : parseOneSignalId(custom);
    }

    /**
     * Returns the "i" value as a string when present; text that is not JSON, or has no "i" key,
     * gives null.
     */
    public static String parseOneSignalId(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("i")) {
                return jsonObject.optString("i", null);
            }
            g3.a(6, "Not a OneSignal formatted JSON string. No 'i' field in custom.", null);
        } catch (JSONException e) {
            g3.a(6, "Not a OneSignal formatted JSON String, error parsing string as JSON.", null);
        }
        return null;
    }

    // Builds a "Class: method() [line] - " prefix describing the caller of the logging method
    public static String callerTag() {
        // Frame 0 is this method and frame 1 is logVerbose or logError, so frame 2 is the code
        // that called the logger; calling callerTag from anywhere else shifts the result one frame
        // up.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String methodName = stackTrace[2].getMethodName();
        String className = stackTrace[2].getClassName();
        int lineNumber = stackTrace[2].getLineNumber();
        String simpleName = className.substring(className.lastIndexOf(46) + 1);
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(": ");
        builder.append(methodName);
        builder.append("() [");
        builder.append(lineNumber);
        builder.append("] - ");
        return builder.toString();
    }

    public static boolean isMediaContentUri(Uri uri) {
        // True only when the scheme is exactly "content" and the authority exactly "media"; a null
        // uri gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean hasOneSignalPayload(Bundle bundle) {
        String id = null;
        // A null or empty bundle gives false without any log call; otherwise true needs a "custom"
        // string that parseOneSignalId turns into a non-null id.
        if (!(bundle == null || bundle.isEmpty())) {
            String custom = bundle.getString("custom", null);
            if (custom != null) {
                id = parseOneSignalId(custom);
            } else {
                g3.a(6, "Not a OneSignal formatted Bundle. No 'custom' field in the bundle.", null);
            }
        }
        if (id != null) {
            return true;
        }
        return false;
    }

    @Override
    public Object zza_2() {
        h2 flag = i2.b_4;
        return oa.d.zza().zzB();
    }
}
