/*
 * Stateless helpers shared across screens. encode builds the request payload, buildRequest and
 * buildScratchParams are thin entries to it, and decode undoes the Base64 step. The rest cover
 * toasts, opening links, a loading dialog, a connectivity check, and formatting of server dates
 * and coin counts.
 */
package com.belroza.kharch.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Small helpers. The request payload of the app's protocol is URL-safe Base64 of the JSON
 * {"value": String, "action": int, "extra": int}; the session token arrives URL-safe Base64 encoded.
 */
public final class AppUtils {
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    private AppUtils() {
    }

    public static String encode(String value, int action, int extra) {
        // LinkedHashMap keeps insertion order, so Gson always writes the keys as value, action,
        // extra. For example, encode("5", 1, 0) serializes {"value":"5","action":1,"extra":0}
        // before Base64.
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("value", value);
        payload.put("action", action);
        payload.put("extra", extra);
        byte[] json = new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8);
        // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP adds no line breaks, so
        // the result fits one form field intact.
        return Base64.encodeToString(json, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String buildRequest(String value, int action, int extra) {
        return encode(value, action, extra);
    }

    public static String buildScratchParams(int reward, int action, int extra) {
        // The reward travels as the string value: buildScratchParams(10, 1, 0) equals encode("10",
        // 1, 0).
        return encode(String.valueOf(reward), action, extra);
    }

    public static String decode(String encoded) {
        // Uses the same flags as encode. Input that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the same short toast as showToast, so error and success toasts look alike.
     */
    public static void showErrorToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showSuccessToast(Context context, String message) {
        showToast(context, message);
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the link open from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static AlertDialog getLoadingDialog(Context context) {
        // Not cancelable, so back does not close it; the caller must dismiss it.
        return new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
    }

    /** Server dates are "yyyy-MM-dd HH:mm:ss"; shown as e.g. "12 Dec 2026, 09:30 PM". */
    public static CharSequence formatDate(String date) {
        // Null gives empty text; a string not in the server format comes back unchanged through
        // the ParseException branch.
        if (date == null) return "";
        try {
            // Parsing uses Locale.US so the server string reads the same on every device; the
            // output uses the device locale for month names and AM/PM.
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                    .format(new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static CharSequence formatCoins(int coins) {
        // Always uses US grouping, whatever the device locale: 1234567 becomes "1,234,567".
        return NumberFormat.getIntegerInstance(Locale.US).format(coins);
    }
}
