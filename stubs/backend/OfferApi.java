/*
 * Stand-in for the app's REST server (not available): the offers catalog (each done once per
 * user), the offerwall, daily offers with proofs, and an outside offer feed for ApiOffers.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class OfferApi {
    private final Core core;

    OfferApi(Core core) {
        this.core = core;
    }

    void register(Map<String, Function<Core.Request, Object>> routes) {
        routes.put("offers", this::offers);
        routes.put("offers_list", r -> core.catalog("offers", r.baseUrl, "image"));
        routes.put("request_offer", this::requestOffer);
        routes.put("offerwall", this::offerwall);
        routes.put("daily_offers", this::dailyOffers);
        routes.put("submit_daily_offer", this::submitDailyOffer);
        routes.put("feed", this::feed);
    }

    /** The offers the caller has not done yet. */
    private Object offers(Core.Request r) {
        List<JsonObject> open = new ArrayList<>();
        if (r.user == null) return open;
        for (JsonObject offer : core.catalog("offers", r.baseUrl, "image"))
            if (!r.user.completedOffers.contains(offer.get("offerId").getAsString())) open.add(offer);
        return open;
    }

    /** Action 8, value = offerId: credits the offer once per user. */
    private Object requestOffer(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        Core.Payload p = r.payload();
        if (p.action != 8) return Core.fail("400", "Unknown action");
        JsonObject offer = core.find("offers", "offerId", p.value);
        if (offer == null) return Core.fail("404", "Unknown offer");
        if (!r.user.completedOffers.add(p.value)) return Core.fail("409", "Offer already completed");
        int coins = offer.get("coins").getAsInt();
        core.book(r.user, "Offer: " + offer.get("title").getAsString(), "Offer completed", coins);
        Map<String, Object> reply = Core.ok(coins + " coins added");
        reply.put("balance", r.user.balance);
        reply.put("coins", coins);
        return reply;
    }

    private Object offerwall(Core.Request r) {
        Map<String, Object> reply = Core.ok("Offerwall");
        reply.put("offers", core.catalog("offerwall", r.baseUrl, "url", "image"));
        return reply;
    }

    /** Daily offers the caller has not sent a proof for yet. */
    private Object dailyOffers(Core.Request r) {
        List<JsonObject> open = new ArrayList<>();
        if (r.user == null) return open;
        for (JsonObject offer : core.catalog("dailyOffers", r.baseUrl, "url", "image"))
            if (!r.user.dailyProofs.contains(offer.get("id").getAsString())) open.add(offer);
        return open;
    }

    /** A proof is recorded once per offer and waits for a check (Pending; no coins yet). */
    private Object submitDailyOffer(Core.Request r) {
        if (r.user == null) return Core.unauthorized();
        JsonObject offer = core.find("dailyOffers", "id", r.field("id"));
        if (offer == null) return Core.fail("404", "Unknown offer");
        if (r.field("proof").isEmpty()) return Core.fail("400", "Please add your proof");
        if (!r.user.dailyProofs.add(r.field("id"))) return Core.fail("409", "Proof already sent");
        Core.Row row = new Core.Row();
        row.title = offer.get("title").getAsString();
        row.amount = offer.get("coins").getAsInt();
        row.rewardDetail = r.field("proof");
        row.status = "Pending";
        row.remark = "Proof under review";
        row.at = core.now();
        row.date = core.stamp();
        r.user.rows.add(row);
        return Core.ok("Proof submitted");
    }

    /** An outside-style offer feed; its keys are the ones settings.feedConfig names. */
    private Object feed(Core.Request r) {
        JsonObject feed = new JsonObject();
        feed.add("offers", core.gson.toJsonTree(core.catalog("feed", r.baseUrl, "link")));
        return feed;
    }
}
