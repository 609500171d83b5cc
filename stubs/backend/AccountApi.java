/*
 * Stand-in for the app's REST server (not available): accounts, login and password reset,
 * referrals, notifications, reward history, leaderboard, FAQ, settings and the web pages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class AccountApi {
    private final Core core;
    /** Support requests received: user id, subject, message. */
    final List<String[]> tickets = new ArrayList<>();

    AccountApi(Core core) {
        this.core = core;
    }

    void register(Map<String, Function<Core.Request, Object>> routes) {
        routes.put("login", this::login);
        routes.put("user", this::user);
        routes.put("send_otp", this::sendOtp);
        routes.put("verify_otp", this::verifyOtp);
        routes.put("update_password", this::updatePassword);
        routes.put("apply_refer_code", this::applyReferCode);
        routes.put("notifications", this::notifications);
        routes.put("read_notification", this::readNotification);
        routes.put("reward_history", this::rewardHistory);
        routes.put("leaderboard", this::leaderboard);
        routes.put("faq", this::faq);
        routes.put("settings", this::settings);
        routes.put("support", this::support);
        routes.put("terms", r -> new Core.Page(core.seed.getAsJsonObject("pages").get("terms").getAsString()));
        routes.put("about", r -> new Core.Page(core.seed.getAsJsonObject("pages").get("about").getAsString()));
    }

    /** type "gl": the identity is trusted (sign-in stand-in), an unknown one is registered. Else email + password. */
    private Object login(Core.Request r) {
        String email = r.field("email");
        if (email.isEmpty()) return Core.fail("400", "Enter your email or number");
        Core.User user = core.userByEmail(email);
        if ("gl".equals(r.field("type"))) {
            if (user == null) {
                Core.User referrer = r.field("refer").isEmpty() ? null : core.userByReferCode(r.field("refer"));
                user = create(email, referrer);
            }
        } else if (user == null) {
            return Core.fail("404", "No account for this email");
        } else if (user.password == null || !user.password.equals(Core.hash(r.field("password")))) {
            return Core.fail("400", "Invalid credentials");
        }
        return loggedIn(user, "Login successful");
    }

    /** A new user of the sign-in stand-in: no password, named by the identity. */
    private Core.User create(String email, Core.User referrer) {
        Core.User user = new Core.User();
        user.id = String.valueOf(core.users.size() + 1);
        while (byId(user.id) != null) user.id = user.id + "0";
        user.name = email;
        user.email = email;
        user.loginType = "google";
        user.referCode = core.newReferCode();
        user.profileImage = "default.png";
        core.users.add(user);
        core.book(user, "Signup Bonus", "Welcome bonus", core.rule("signupBonus"));
        if (referrer != null) refer(user, referrer);
        return user;
    }

    private Core.User byId(String id) {
        for (Core.User user : core.users) if (id.equals(user.id)) return user;
        return null;
    }

    private Map<String, Object> loggedIn(Core.User user, String message) {
        Map<String, Object> reply = Core.ok(message);
        reply.put("token", core.login(user));
        reply.put("notificationCount", unread(user));
        reply.put("user", profile(user));
        return reply;
    }

    /** The logged-in user (the main screen's balance); the token stays as it is. */
    private Object user(Core.Request r) {
        if (r.user == null) return Core.fail("401", "Login required");
        Map<String, Object> reply = Core.ok("OK");
        reply.put("notificationCount", unread(r.user));
        reply.put("user", profile(r.user));
        return reply;
    }

    private Map<String, Object> profile(Core.User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", user.id);
        profile.put("name", user.name);
        profile.put("email", user.email);
        profile.put("referCode", user.referCode);
        profile.put("profileImage", user.profileImage);
        profile.put("loginType", user.loginType);
        profile.put("balance", user.balance);
        return profile;
    }

    private int unread(Core.User user) {
        int count = 0;
        for (JsonElement n : core.seed.getAsJsonArray("notifications"))
            if (core.parse(n.getAsJsonObject().get("date").getAsString()) > user.lastReadAt) count++;
        return count;
    }

    private Object sendOtp(Core.Request r) {
        String email = r.field("email").toLowerCase();
        Core.User user = core.userByEmail(email);
        if (user == null || user.password == null) return Core.fail("404", "No account for this email");
        Core.Otp otp = new Core.Otp();
        otp.code = String.valueOf(100000 + core.random.nextInt(900000));
        otp.expires = core.now() + 10 * 60 * 1000L;
        core.otps.put(email, otp);
        System.err.println("[backend] OTP for " + email + ": " + otp.code);
        return Core.ok("OTP sent to " + email);
    }

    private Object verifyOtp(Core.Request r) {
        Core.Otp otp = core.otps.get(r.field("email").toLowerCase());
        if (otp == null || otp.expires < core.now() || !otp.code.equals(r.field("otp")))
            return Core.fail("400", "Invalid or expired OTP");
        otp.verified = true;
        return Core.ok("OTP verified");
    }

    private Object updatePassword(Core.Request r) {
        String email = r.field("email").toLowerCase();
        Core.Otp otp = core.otps.get(email);
        if (otp == null || !otp.verified || otp.expires < core.now()) return Core.fail("400", "Verify the OTP first");
        if (r.field("password").length() < 6) return Core.fail("400", "Password must have 6 or more characters");
        core.userByEmail(email).password = Core.hash(r.field("password"));
        core.otps.remove(email);
        return Core.ok("Password updated");
    }

    /** Action 12, value = the code of the user who invited the caller. */
    private Object applyReferCode(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        Core.Payload p = r.payload();
        if (p.action != 12) return Core.fail("400", "Unknown action");
        Core.User referrer = core.userByReferCode(p.value.trim());
        if (referrer == null) return Core.fail("400", "Invalid refer code");
        if (referrer == r.user) return Core.fail("400", "You can't use your own refer code");
        if (r.user.referredBy != null) return Core.fail("400", "A refer code was already applied");
        refer(r.user, referrer);
        Map<String, Object> reply = Core.ok("Refer bonus of " + core.rule("referBonus") + " coins added");
        reply.put("balance", r.user.balance);
        return reply;
    }

    private void refer(Core.User user, Core.User referrer) {
        user.referredBy = referrer.referCode;
        core.book(user, "Refer Bonus", "Joined with code " + referrer.referCode, core.rule("referBonus"));
        core.book(referrer, "Refer Bonus", user.name + " joined with your code", core.rule("referrerBonus"));
    }

    private Object notifications(Core.Request r) {
        List<JsonObject> list = core.catalog("notifications", r.baseUrl);
        list.sort(Comparator.comparingLong((JsonObject n) -> core.parse(n.get("date").getAsString())).reversed());
        for (JsonObject n : list)
            n.addProperty("read", r.user != null && core.parse(n.get("date").getAsString()) <= r.user.lastReadAt);
        return list;
    }

    /** Action 11: everything up to now counts as read. */
    private Object readNotification(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        if (r.payload().action != 11) return Core.fail("400", "Unknown action");
        r.user.lastReadAt = core.now();
        return Core.ok("Marked read");
    }

    private Object rewardHistory(Core.Request r) {
        if (r.user == null) return new ArrayList<>();
        List<Core.Row> rows = new ArrayList<>(r.user.rows);
        rows.sort(Comparator.comparingLong((Core.Row row) -> row.at).reversed());
        return rows;
    }

    private Object leaderboard(Core.Request r) {
        List<Core.User> sorted = new ArrayList<>(core.users);
        sorted.sort(Comparator.comparingInt((Core.User u) -> u.balance).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Core.User user : sorted.subList(0, Math.min(50, sorted.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", user.name);
            item.put("coins", user.balance);
            item.put("loginType", user.loginType);
            item.put("profileImage", user.profileImage);
            data.add(item);
        }
        Map<String, Object> reply = Core.ok("Leaderboard");
        reply.put("data", data);
        return reply;
    }

    private Object faq(Core.Request r) {
        JsonElement list = core.seed.getAsJsonObject("faq").get(r.query.getOrDefault("type", ""));
        return list == null ? new JsonArray() : list;
    }

    private Object support(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        if (r.field("message").trim().isEmpty()) return Core.fail("400", "Write your message");
        tickets.add(new String[]{r.user.id, r.field("subject"), r.field("message")});
        return Core.ok("Your request has been sent, we will reply by email");
    }

    /** The app settings, with the server's pages as absolute links on this server. */
    private Object settings(Core.Request r) {
        JsonObject settings = core.settings.deepCopy();
        for (String key : new String[]{"termsUrl", "website", "feedUrl", "updateUrl"})
            Core.absolute(settings, key, r.baseUrl);
        settings.addProperty("status", "201");
        settings.addProperty("code", "201");
        return settings;
    }
}
