/*
 * Stand-in for the app's REST server (not available): rewards and redemptions, the coin store
 * and payment reports (recorded as pending; the payment itself is never confirmed here).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class RedeemApi {
    private final Core core;

    RedeemApi(Core core) {
        this.core = core;
    }

    void register(Map<String, Function<Core.Request, Object>> routes) {
        routes.put("rewards", this::rewards);
        routes.put("redeem_reward", this::redeemReward);
        routes.put("store", this::store);
        routes.put("submit_payment", this::submitPayment);
    }

    private Object rewards(Core.Request r) {
        Map<String, Object> reply = Core.ok("Rewards");
        reply.put("data", core.catalog("rewards", r.baseUrl, "image"));
        return reply;
    }

    /** Coins are deducted and the redemption waits (Pending); a reward with gift codes in stock hands one out. */
    private Object redeemReward(Core.Request r) {
        Core.User user = r.user;
        if (user == null) return Core.unauthorized();
        JsonObject reward = core.find("rewards", "id", r.field("reward_id"));
        if (reward == null) return Core.fail("404", "Unknown reward");
        if (r.field("detail").isEmpty()) return Core.fail("400", "Please enter the detail");
        int coins = reward.get("coins").getAsInt();
        if (user.balance < coins) return Core.fail("400", "Not enough coins");
        user.balance -= coins;
        Core.Row row = new Core.Row();
        row.title = reward.get("title").getAsString();
        row.amount = coins;
        row.rewardDetail = r.field("detail");
        row.at = core.now();
        row.date = core.stamp();
        List<String> codes = core.giftCodes.get(r.field("reward_id"));
        if (codes != null && !codes.isEmpty()) {
            row.giftCode = codes.remove(0);
            row.remark = "Your gift code is ready";
        } else {
            row.remark = "Your request will be processed soon";
        }
        row.status = "Pending";
        user.rows.add(row);
        Map<String, Object> reply = Core.ok(row.giftCode != null ? "Redeemed: here is your gift code" : "Redeem request sent");
        reply.put("balance", user.balance);
        reply.put("giftCode", row.giftCode);
        return reply;
    }

    private Object store(Core.Request r) {
        if (core.catalog("store", r.baseUrl).isEmpty()) return Core.fail("404", "No coin packs");
        Map<String, Object> reply = Core.ok("Store");
        reply.put("utr", core.rules.get("upiId").getAsString());
        reply.put("data", core.catalog("store", r.baseUrl));
        return reply;
    }

    /** Records a UPI payment report as pending; no coins are credited for it here. */
    private Object submitPayment(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        if (core.find("store", "id", r.field("item_id")) == null) return Core.fail("404", "Unknown store item");
        String transactionId = r.field("transaction_id");
        if (transactionId.isEmpty()) return Core.fail("400", "Missing transaction id");
        for (Core.Payment payment : core.payments)
            if (payment.transactionId.equals(transactionId)) return Core.fail("409", "Payment already reported");
        Core.Payment payment = new Core.Payment();
        payment.userId = r.user.id;
        payment.itemId = r.field("item_id");
        payment.transactionId = transactionId;
        payment.status = "Pending";
        payment.date = core.stamp();
        core.payments.add(payment);
        return Core.ok("Payment reported; coins are added once it is verified");
    }
}
