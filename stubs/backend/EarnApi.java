/*
 * Stand-in for the app's REST server (not available): earning by spin wheel and scratch card,
 * with daily limits and cooldowns, and the games list.
 */
package backend;

import com.google.gson.JsonArray;

import java.util.Map;
import java.util.function.Function;

final class EarnApi {
    private final Core core;

    EarnApi(Core core) {
        this.core = core;
    }

    void register(Map<String, Function<Core.Request, Object>> routes) {
        routes.put("spin_wheel", this::spinWheel);
        routes.put("claim_scratch", this::claimScratch);
        routes.put("games", this::games);
    }

    /** Action 1 spins (a random wheel item is credited), action 2 reports coins and spins left. */
    private Object spinWheel(Core.Request r) {
        Core.User user = r.user;
        if (user == null) return Core.unauthorized();
        core.today(user);
        Core.Payload p = r.payload();
        int left = core.rule("spinDailyLimit") - user.spinsUsed;
        if (p.action == 1) {
            Object refused = refusal(left, user.nextSpinAt, "No spins left today");
            if (refused != null) return refused;
            JsonArray wheel = core.settings.getAsJsonArray("wheelItems");
            String title = wheel.get(core.random.nextInt(wheel.size())).getAsJsonObject().get("text").getAsString();
            int coins = Integer.parseInt(title.trim());
            user.spinsUsed++;
            left--;
            user.nextSpinAt = core.now() + core.rule("spinCooldownSec") * 1000L;
            core.book(user, "Spin Wheel", "Won on the wheel", coins);
            Map<String, Object> reply = Core.ok("You won " + coins + " coins");
            reply.put("coins", coins);
            reply.put("timer", core.rule("spinCooldownSec"));
            return spinState(reply, user, left);
        }
        if (p.action == 2) return spinState(Core.ok("Spin status"), user, left);
        return Core.fail("400", "Unknown action");
    }

    /** The refusal of a daily-limited action with a cooldown, or null when it may go ahead. */
    private Object refusal(int left, long nextAt, String noneLeft) {
        if (left <= 0) return Core.fail("400", noneLeft);
        long wait = nextAt - core.now();
        return wait > 0 ? Core.fail("400", "Wait " + (wait + 999) / 1000 + "s") : null;
    }

    private static Object spinState(Map<String, Object> reply, Core.User user, int left) {
        reply.put("balance", user.balance);
        reply.put("spinLimit", left);
        reply.put("spinDone", left <= 0);
        return reply;
    }

    /**
     * Action 1 claims the reward the card showed (value, within the range), action 2 reports the
     * range. balance is the number of cards left today (the app stops the game at 0).
     */
    private Object claimScratch(Core.Request r) {
        Core.User user = r.user;
        if (user == null) return Core.unauthorized();
        core.today(user);
        Core.Payload p = r.payload();
        String range = core.rules.get("scratchRange").getAsString();
        int min = Integer.parseInt(range.split(",")[0].trim()), max = Integer.parseInt(range.split(",")[1].trim());
        int left = core.rule("scratchDailyLimit") - user.scratchesUsed;
        if (p.action == 1) {
            Object refused = refusal(left, user.nextScratchAt, "No scratch cards left today");
            if (refused != null) return refused;
            int reward;
            try {
                reward = Integer.parseInt(p.value.trim());
            } catch (NumberFormatException e) {
                return Core.fail("400", "Invalid reward");
            }
            if (reward < min || reward > max) return Core.fail("400", "Reward out of range");
            user.scratchesUsed++;
            user.nextScratchAt = core.now() + core.rule("scratchCooldownSec") * 1000L;
            core.book(user, "Scratch Card", "Won on a scratch card", reward);
            Map<String, Object> reply = Core.ok("You won " + reward + " coins");
            reply.put("reward", reward);
            reply.put("coins", reward);
            reply.put("balance", left - 1);
            reply.put("timer", core.rule("scratchCooldownSec"));
            return reply;
        }
        if (p.action == 2) {
            Map<String, Object> reply = Core.ok("Scratch status");
            reply.put("balance", left);
            reply.put("range", min + "," + max);
            return reply;
        }
        return Core.fail("400", "Unknown action");
    }

    private Object games(Core.Request r) {
        Map<String, Object> reply = Core.ok("Games");
        reply.put("data", core.catalog("games", r.baseUrl, "link"));
        return reply;
    }
}
