/*
 * Stand-in for the app's REST server (not available): shared state and helpers of the backend
 * stand-in. The handlers per area (AccountApi, EarnApi, RedeemApi, OfferApi) work on this state.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Core {
    static final String DATE = "yyyy-MM-dd HH:mm:ss";

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final JsonObject settings;
    final JsonObject rules;
    final List<User> users;
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final Map<String, List<String>> giftCodes;
    long clockShift;

    Core(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("settings");
        rules = seed.getAsJsonObject("rules");
        users = gson.fromJson(seed.get("users"), new TypeToken<List<User>>() { }.getType());
        for (User user : users) user.password = user.password == null ? null : hash(user.password);
        giftCodes = gson.fromJson(seed.get("giftCodes"), new TypeToken<Map<String, List<String>>>() { }.getType());
    }

    /** A user of the app; rows are the reward history (coin rows and redemptions). */
    static final class User {
        String id, name, email, password, loginType, referCode, referredBy, profileImage;
        int balance;
        long lastReadAt;
        String day;
        int spinsUsed, scratchesUsed;
        long nextSpinAt, nextScratchAt;
        Set<String> completedOffers = new HashSet<>();
        Set<String> dailyProofs = new HashSet<>();
        List<Row> rows = new ArrayList<>();
    }

    /** A reward history row as the app reads it (HistoryItem). */
    static final class Row {
        String title, remark, type, timestamp, rewardDetail, date, status, giftCode;
        int amount;
        transient long at;
    }

    static final class Otp {
        String code;
        long expires;
        boolean verified;
    }

    static final class Payment {
        String userId, itemId, transactionId, status, date;
    }

    /** One request: form fields, query, the caller (from the bearer token) and this server's URL. */
    static final class Request {
        Map<String, String> form = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        User user;
        String baseUrl;

        String field(String name) {
            String value = form.get(name);
            return value == null ? "" : value.trim();
        }

        /** The "data" field: URL-safe Base64 of {"value","action","extra"} (AppUtils.encode). */
        Payload payload() {
            try {
                String json = new String(Base64.getUrlDecoder().decode(field("data")), StandardCharsets.UTF_8);
                Payload payload = new Gson().fromJson(json, Payload.class);
                return payload == null ? new Payload() : payload;
            } catch (RuntimeException e) {
                return new Payload();
            }
        }
    }

    static final class Payload {
        String value = "";
        int action = -1;
        int extra;
    }

    /** An HTML page (terms, about) instead of JSON. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    long now() {
        return System.currentTimeMillis() + clockShift;
    }

    String stamp() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date(now()));
    }

    long parse(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Resets the daily spin/scratch counters when the day changed. */
    void today(User user) {
        String day = LocalDate.ofInstant(new Date(now()).toInstant(), ZoneId.systemDefault()).toString();
        if (!day.equals(user.day)) {
            user.day = day;
            user.spinsUsed = 0;
            user.scratchesUsed = 0;
        }
    }

    int rule(String name) {
        return rules.get(name).getAsInt();
    }

    static Map<String, Object> ok(String message) {
        return reply("201", message);
    }

    static Map<String, Object> fail(String code, String message) {
        return reply(code, message);
    }

    private static Map<String, Object> reply(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("status", code);
        reply.put("message", message);
        return reply;
    }

    static Map<String, Object> unauthorized() {
        return fail("401", "Please log in again");
    }

    /** Credits (amount > 0) or debits coins and writes a coin row of the history. */
    void book(User user, String title, String remark, int amount) {
        user.balance += amount;
        Row row = new Row();
        row.title = title;
        row.remark = remark;
        row.amount = Math.abs(amount);
        row.type = amount >= 0 ? "credit" : "debit";
        row.at = now();
        row.timestamp = stamp();
        user.rows.add(row);
    }

    User userByEmail(String email) {
        for (User user : users) if (email.equalsIgnoreCase(user.email)) return user;
        return null;
    }

    User userByReferCode(String code) {
        for (User user : users) if (code.equalsIgnoreCase(user.referCode)) return user;
        return null;
    }

    String newReferCode() {
        String code;
        do {
            code = "KH" + (100000 + random.nextInt(900000));
        } while (userByReferCode(code) != null);
        return code;
    }

    /** A new session token; the app receives it URL-safe Base64 encoded (AppUtils.decode). */
    String login(User user) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.values().remove(user);
        tokens.put(token, user);
        return Base64.getUrlEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed list, with relative links made absolute on this server. */
    List<JsonObject> catalog(String name, String baseUrl, String... linkKeys) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement items = seed.get(name);
        if (items == null) return list;
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            for (String key : linkKeys) absolute(copy, key, baseUrl);
            list.add(copy);
        }
        return list;
    }

    static void absolute(JsonObject object, String key, String baseUrl) {
        if (object.has(key) && !object.get(key).getAsString().startsWith("http"))
            object.addProperty(key, baseUrl + object.get(key).getAsString());
    }

    JsonObject find(String catalog, String idKey, String id) {
        for (JsonElement item : seed.getAsJsonArray(catalog))
            if (item.getAsJsonObject().get(idKey).getAsString().equals(id)) return item.getAsJsonObject();
        return null;
    }
}
