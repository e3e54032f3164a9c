// Stands in for the backend's points and rewards endpoints (part of the backend stand-in, see
// BackendServer). The seed's "points" ledger holds every earned and used entry (points as strings,
// created_at an ISO instant); "point_setup" the current and previous periods, the expiring points, the
// mission groups and the goal remark; "ranking_rewards" the prizes per province and rank;
// "point_professionals" the other professionals on the leaderboard; "rewards" the catalogue and
// "professional_rewards" what professionals redeemed. A balance is earned minus used; a redemption adds
// a used entry. Refusals are 4xx {error:true, message}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class PointsApi {
    private PointsApi() {
    }

    private static final int LIMIT = 20;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer s) {
        s.route("GET", "professional-points/init", req -> {
            JsonObject setup = s.seed.getAsJsonObject("point_setup"), body = new JsonObject();
            body.addProperty("remaining_count", String.valueOf(balance(s, req.professionalId())));
            for (String key : new String[]{"points", "professional_point_type_groups", "note", "start_date", "end_date", "previous_end_date", "is_coming_soon"}) {
                body.add(key, setup.get(key));
            }
            body.add("previous_top_gainers", previousTopGainers(s, req.professional.get("province_id").getAsInt()));
            req.ok(body);
        });
        s.route("GET", "professional-points", req -> {
            String type = req.param("type");
            List<JsonObject> entries = ledger(s, e -> e.get("professional_id").getAsInt() == req.professionalId() && e.get("type").getAsString().equals(type));
            entries.sort(Comparator.comparing((JsonObject e) -> e.get("created_at").getAsString()).reversed());
            int page = req.intParam("page", 0);
            JsonArray list = new JsonArray();
            for (JsonObject e : entries.subList(Math.min(entries.size(), page * LIMIT), Math.min(entries.size(), (page + 1) * LIMIT))) {
                JsonObject entry = new JsonObject();
                entry.add("id", e.get("id"));
                entry.add("points", e.get("points"));
                entry.add("created_at", e.get("created_at"));
                if (e.has("reward_id")) {
                    entry.add("reward", reward(s, e.get("reward_id").getAsInt()));
                } else {
                    entry.add("professional_point_type", e.get("professional_point_type"));
                }
                list.add(entry);
            }
            JsonObject body = new JsonObject();
            body.add("professional_points", list);
            req.ok(body);
        });
        s.route("GET", "professional-points/ranking", req -> {
            JsonObject setup = s.seed.getAsJsonObject("point_setup"), body = new JsonObject();
            JsonArray rankings = ranking(s, req.intParam("province_id", req.professional.get("province_id").getAsInt()),
                    setup.get("start_date").getAsString(), setup.get("end_date").getAsString());
            body.addProperty("message", setup.get("goal_remark").getAsString());
            body.add("rankings", rankings);
            for (JsonElement r : rankings) {
                if (r.getAsJsonObject().get("professional_id").getAsInt() == req.professionalId()) {
                    body.add("point", r);
                }
            }
            body.add("start_date", setup.get("start_date"));
            body.add("end_date", setup.get("end_date"));
            body.addProperty("last_updated", LocalDateTime.now(BackendServer.ZONE).format(STAMP));
            req.ok(body);
        });
        s.route("GET", "professional-points/ranking-rewards", req -> {
            int province = req.intParam("province_id", req.professional.get("province_id").getAsInt());
            JsonObject setup = s.seed.getAsJsonObject("point_setup"), body = new JsonObject();
            body.add("end_date", setup.get("end_date"));
            body.add("ranking_rewards", rankingRewards(s, province));
            body.add("previous_top_gainers", previousTopGainers(s, province));
            body.add("previous_end_date", setup.get("previous_end_date"));
            req.ok(body);
        });
        s.route("GET", "rewards", req -> {
            JsonObject body = new JsonObject();
            JsonArray ours = new JsonArray(), brands = new JsonArray();
            for (JsonElement r : s.seed.getAsJsonArray("rewards")) {
                (r.getAsJsonObject().get("type").getAsString().equals("wogi_voucher") ? brands : ours).add(r);
            }
            body.add("reward_promotions", s.seed.get("reward_promotions"));
            body.add("dorrelix_rewards", ours);
            body.add("brand_rewards", brands);
            req.ok(body);
        });
        s.route("GET", "rewards/{id}", req -> {
            JsonObject reward = reward(s, req.intParam("id", 0));
            if (reward == null) {
                req.fail(404, "Reward not found");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("reward", reward);
            req.ok(body);
        });
        s.route("POST", "professional-rewards/redeem", req -> {
            JsonObject reward = reward(s, req.intParam("reward_id", 0));
            int id = req.professionalId();
            if (reward == null) {
                req.fail(404, "Reward not found");
                return;
            }
            int points = reward.get("points").getAsInt();
            if (balance(s, id) < points) {
                req.fail(422, "Not enough points to redeem " + reward.get("title_th").getAsString());
                return;
            }
            JsonArray owned = s.seed.getAsJsonArray("professional_rewards");
            int prId = owned.asList().stream().mapToInt(e -> e.getAsJsonObject().get("id").getAsInt()).max().orElse(0) + 1;
            String now = LocalDateTime.now(BackendServer.ZONE).format(STAMP);
            boolean voucher = reward.get("type").getAsString().equals("wogi_voucher");
            JsonObject pr = new JsonObject();
            pr.addProperty("id", prId);
            pr.add("reward_id", reward.get("id"));
            pr.addProperty("professional_id", id);
            pr.addProperty("created_at", now);
            pr.addProperty("redeemed_at", now);
            pr.add("expire_date", reward.get("end_date"));
            pr.addProperty("is_used", 0);
            pr.add("used_at", JsonNull.INSTANCE);
            pr.addProperty("wogi_order_status", voucher ? "successful" : null);
            pr.addProperty("page_url", voucher ? "https://www.example.com/vouchers/" + prId : null);
            pr.addProperty("shipped", 0);
            pr.add("delivery_address", JsonNull.INSTANCE);
            owned.add(pr);
            JsonObject used = new JsonObject();
            JsonArray ledger = s.seed.getAsJsonArray("points");
            used.addProperty("id", ledger.size() + 1);
            used.addProperty("professional_id", id);
            used.addProperty("type", "used");
            used.addProperty("points", String.valueOf(points));
            used.addProperty("created_at", Instant.now().toString());
            used.add("reward_id", reward.get("id"));
            ledger.add(used);
            JsonObject body = new JsonObject();
            body.add("professional_reward", withReward(s, pr));
            body.addProperty("remaining_count", String.valueOf(balance(s, id)));
            req.ok(body);
        });
        s.route("GET", "professional-rewards/{id}", req -> {
            JsonObject pr = owned(s, req);
            if (pr != null) {
                answer(s, req, pr);
            }
        });
        s.route("POST", "professional-rewards/{id}/use", req -> {
            JsonObject pr = owned(s, req);
            if (pr != null) {
                pr.addProperty("is_used", 1);
                pr.addProperty("used_at", LocalDateTime.now(BackendServer.ZONE).format(STAMP));
                answer(s, req, pr);
            }
        });
        s.route("POST", "professional-rewards/{id}/delivery-address", req -> {
            JsonObject pr = owned(s, req);
            if (pr != null) {
                pr.add("delivery_address", req.professional.get("post_address"));
                answer(s, req, pr);
            }
        });
        s.route("GET", "professional-rewards", req -> {
            LocalDate today = LocalDate.now(BackendServer.ZONE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("professional_rewards")) {
                JsonObject pr = e.getAsJsonObject();
                boolean used = pr.get("is_used").getAsInt() == 1;
                boolean expired = !used && LocalDate.parse(pr.get("expire_date").getAsString().substring(0, 10)).isBefore(today);
                if (pr.get("professional_id").getAsInt() == req.professionalId()
                        && ("1".equals(req.param("is_used")) ? used : "1".equals(req.param("is_expired")) ? expired : !used && !expired)) {
                    list.add(withReward(s, pr));
                }
            }
            list.sort(Comparator.comparing((JsonObject pr) -> pr.get("redeemed_at").getAsString()).reversed());
            int page = req.intParam("page", 0);
            JsonArray rewards = new JsonArray();
            list.subList(Math.min(list.size(), page * LIMIT), Math.min(list.size(), (page + 1) * LIMIT)).forEach(rewards::add);
            JsonObject body = new JsonObject();
            body.add("professional_rewards", rewards);
            req.ok(body);
        });
    }

    private static List<JsonObject> ledger(BackendServer s, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        s.seed.getAsJsonArray("points").forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        });
        return list;
    }

    /** Earned minus used points of the professional. */
    static int balance(BackendServer s, int professionalId) {
        return ledger(s, e -> e.get("professional_id").getAsInt() == professionalId).stream()
                .mapToInt(e -> (e.get("type").getAsString().equals("earned") ? 1 : -1) * e.get("points").getAsInt()).sum();
    }

    /** The province's totals of points earned from..to (days), highest first, each with its ranking. */
    private static JsonArray ranking(BackendServer s, int province, String from, String to) {
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        for (JsonObject e : ledger(s, e -> e.get("type").getAsString().equals("earned")
                && e.get("created_at").getAsString().substring(0, 10).compareTo(from) >= 0
                && e.get("created_at").getAsString().substring(0, 10).compareTo(to) <= 0)) {
            JsonObject who = professional(s, e.get("professional_id").getAsInt());
            if (who != null && who.get("province_id").getAsInt() == province) {
                totals.merge(who.get("id").getAsInt(), e.get("points").getAsInt(), Integer::sum);
            }
        }
        JsonArray rankings = new JsonArray();
        totals.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).forEach(t -> {
            JsonObject who = professional(s, t.getKey()), r = new JsonObject();
            r.addProperty("professional_id", t.getKey());
            r.add("professional_name", who.get("name"));
            r.add("picture", who.get("picture"));
            r.addProperty("total_points", String.valueOf(t.getValue()));
            r.addProperty("ranking", rankings.size() + 1);
            rankings.add(r);
        });
        return rankings;
    }

    /** The last period's top three of the province, each with the prize of its rank. */
    private static JsonArray previousTopGainers(BackendServer s, int province) {
        JsonObject setup = s.seed.getAsJsonObject("point_setup");
        JsonArray top = new JsonArray();
        for (JsonElement r : ranking(s, province, setup.get("previous_start_date").getAsString(), setup.get("previous_end_date").getAsString())) {
            for (JsonElement prize : rankingRewards(s, province)) {
                if (top.size() < 3 && prize.getAsJsonObject().get("ranking").equals(r.getAsJsonObject().get("ranking"))) {
                    r.getAsJsonObject().add("reward", prize);
                    top.add(r);
                }
            }
        }
        return top;
    }

    private static JsonArray rankingRewards(BackendServer s, int province) {
        JsonArray prizes = new JsonArray();
        s.seed.getAsJsonArray("ranking_rewards").forEach(p -> {
            if (p.getAsJsonObject().get("province_id").getAsInt() == province) {
                prizes.add(p);
            }
        });
        return prizes;
    }

    private static JsonObject professional(BackendServer s, int id) {
        if (s.professional(id) != null) {
            return s.professional(id);
        }
        for (JsonElement p : s.seed.getAsJsonArray("point_professionals")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reward(BackendServer s, int id) {
        for (JsonElement r : s.seed.getAsJsonArray("rewards")) {
            if (r.getAsJsonObject().get("id").getAsInt() == id) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withReward(BackendServer s, JsonObject pr) {
        JsonObject copy = pr.deepCopy();
        copy.add("reward", reward(s, pr.get("reward_id").getAsInt()));
        return copy;
    }

    /** The caller's professional reward of the path's id; else answers 404 and gives null. */
    private static JsonObject owned(BackendServer s, Request req) throws IOException {
        for (JsonElement e : s.seed.getAsJsonArray("professional_rewards")) {
            JsonObject pr = e.getAsJsonObject();
            if (pr.get("id").getAsInt() == req.intParam("id", 0) && pr.get("professional_id").getAsInt() == req.professionalId()) {
                return pr;
            }
        }
        req.fail(404, "Reward not found");
        return null;
    }

    private static void answer(BackendServer s, Request req, JsonObject pr) throws IOException {
        JsonObject body = new JsonObject();
        body.add("professional_reward", withReward(s, pr));
        req.ok(body);
    }
}
