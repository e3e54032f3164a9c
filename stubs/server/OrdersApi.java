// Stands in for the backend's classic order endpoints (part of BackendServer): a professional's job list, an
// order's detail, accept/decline, the job steps (travel, arrival, check-in/out, photos sent), call logs,
// reschedule proposals and extra-hours answers, on the shared orders; around an order, its photos, pre-check-in
// photos, partner signature, claims, and its customer's reviews and summary (seed "order_users").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class OrdersApi {
    private OrdersApi() {
    }

    /** The stored order, or null: tests read the stand-in's state through it. */
    public static JsonObject order(BackendServer s, int id) {
        return s.orders.get(id);
    }

    static void register(BackendServer s) {
        s.route("GET", "professionals/{pid}/orders", req -> {
            int pid = req.intParam("pid", 0), limit = req.intParam("limit", 20), page = req.intParam("page", 0);
            int status = req.intParam("status", 1);
            String keyword = req.param("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject o : s.orders.values()) {
                if (num(o, "professional_id") == pid && num(o, "status") == status
                        && (keyword == null || keyword.isBlank() || str(o, "order_code").contains(keyword.trim()))) {
                    list.add(o);
                }
            }
            JsonArray pageRows = new JsonArray();
            for (int i = page * limit; i < Math.min(list.size(), (page + 1) * limit); i++) {
                pageRows.add(list.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("limit", limit);
            body.add("orders", pageRows);
            req.ok(body);
        });
        s.route("GET", "professional/orders/{oid}", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null) {
                req.send(200, BackendServer.error("This order no longer exists"));
                return;
            }
            JsonObject body = o.deepCopy(), user = user(s, o.has("user") ? num(o.getAsJsonObject("user"), "id") : num(o, "user_id"));
            body.addProperty("cust_review_qty", String.valueOf(user == null ? 0 : array(user, "reviews").size()));
            req.ok(body);
        });
        s.route("POST", "professional/orders/{oid}/confirm", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            int pid = req.professionalId(), selected = o == null ? 0 : num(o, "selected_professional_id");
            JsonObject body = new JsonObject();
            if (o == null || num(o, "status") != 0 || num(o, "professional_id") > 0 || (selected != 0 && selected != pid)) {
                body = BackendServer.error("This order has been confirmed already");
                body.addProperty("confirm_result", "confirmed_order");
                req.send(200, body);
                return;
            }
            o.addProperty("status", 1);
            o.addProperty("professional_id", pid);
            body.addProperty("confirm_result", String.valueOf(pid));
            req.ok(body);
        });
        s.route("POST", "professional/orders/{oid}/decline", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || num(o, "status") != 0 || (o.has("can_decline_order") && !o.get("can_decline_order").getAsBoolean())) {
                req.send(200, BackendServer.error("This order can't be declined"));
                return;
            }
            JsonObject declined = new JsonObject();
            declined.addProperty("professional_id", req.professionalId());
            declined.addProperty("issue", req.param("issue"));
            declined.addProperty("remark", req.param("remark"));
            o.add("declined_order_data", declined);
            req.ok(new JsonObject());
        });
        step(s, "start-travel", (o, req, body) -> stamp(o, "start_traveling_date"));
        step(s, "reach-destination", (o, req, body) -> stamp(o, "reach_destination_date"));
        step(s, "checkin", (o, req, body) -> {
            JsonElement revise = o.get("revise_datetime_data");
            if (revise != null && revise.isJsonObject() && num(revise.getAsJsonObject(), "status") == 0) {
                return fail("HAS_REVISING_DATETIME", "Answer the pending new date and time before checking in");
            }
            o.addProperty("start_cleaning_date", now());
            body.add("start_cleaning_date", o.get("start_cleaning_date"));
            return null;
        });
        step(s, "checkout", (o, req, body) -> {
            for (JsonElement h : array(o, "book_more_hours")) {
                if (pending(h.getAsJsonObject())) {
                    return fail("HAS_ADDITIONAL_HOURS", "Answer the pending extra hours before checking out");
                }
            }
            o.addProperty("status", 2);
            o.addProperty("complete_cleaning_date", now());
            body.add("complete_cleaning_date", o.get("complete_cleaning_date"));
            return null;
        });
        step(s, "sent-photo-status", (o, req, body) -> {
            o.addProperty("sent_photo_status", 1);
            return null;
        });
        s.route("POST", "professional-call-logs", req -> {
            JsonObject o = s.orders.get(req.intParam("order_id", 0));
            if (o == null || num(o, "professional_id") != req.professionalId()) {
                req.send(200, BackendServer.error("Not your order"));
                return;
            }
            JsonArray logs = list(s.seed, "professional_call_logs");
            JsonObject log = new JsonObject();
            log.addProperty("id", logs.size() + 1);
            log.addProperty("order_id", num(o, "id"));
            log.addProperty("professional_id", req.professionalId());
            log.addProperty("tel", req.param("tel"));
            log.addProperty("created_at", now());
            log.addProperty("updated_at", now());
            logs.add(log);
            o.addProperty("is_called", true);
            o.add("latest_professional_call_log", log);
            JsonObject body = new JsonObject();
            body.add("professional_call_log", log);
            req.ok(body);
        });
        s.route("POST", "orders/{oid}/add-revise-datetime", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            String when = req.param("cleaning_datetime");
            when = when != null && when.length() == 16 ? when + ":00" : when;
            JsonObject error = null;
            if (o == null || num(o, "status") >= 2 || o.has("start_cleaning_date")) {
                error = fail("CLEANER_CHECKED_IN", "The job has started already");
            } else if (when == null || when.equals(str(o, "cleaning_datetime"))) {
                error = fail("SELECT_SAME_DATETIME", "Choose another date and time");
            }
            if (error != null) {
                req.send(200, error);
                return;
            }
            JsonObject revise = new JsonObject();
            revise.addProperty("order_id", num(o, "id"));
            revise.addProperty("cleaning_date", when);
            revise.addProperty("sender_type", req.param("sender_type"));
            revise.addProperty("status", 0);
            revise.addProperty("create_date", now());
            o.add("revise_datetime_data", revise);
            JsonObject body = new JsonObject();
            body.addProperty("update_status", "pending");
            body.addProperty("cleaning_datetime", when);
            req.ok(body);
        });
        s.route("POST", "orders/{oid}/cancel-revise-datetime", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || o.remove("revise_datetime_data") == null) {
                req.send(200, BackendServer.error("No new date and time to cancel"));
                return;
            }
            req.ok(new JsonObject());
        });
        s.route("POST", "professional/orders/{oid}/confirm-revise-datetime", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            JsonElement revise = o == null ? null : o.get("revise_datetime_data");
            if (revise == null || !revise.isJsonObject() || num(o, "professional_id") != req.professionalId()) {
                req.send(200, BackendServer.error("No new date and time to answer"));
                return;
            }
            if ("accept".equals(req.param("confirm_action"))) {
                String when = str(revise.getAsJsonObject(), "cleaning_date");
                o.addProperty("cleaning_datetime", when);
                o.addProperty("cleaning_date", when.substring(0, 10));
            }
            o.remove("revise_datetime_data");
            req.ok(new JsonObject());
        });
        s.route("POST", "order-additional-hours/{hid}/confirm", req -> {
            JsonObject h = hours(s, req.intParam("hid", 0), req.professionalId());
            if (h == null || !pending(h)) {
                req.send(200, BackendServer.error("This request has been answered already"));
                return;
            }
            if ("accept".equals(req.param("confirm_action"))) {
                h.addProperty("status", 1);
            } else {
                h.addProperty("is_declined", 1);
                h.addProperty("cancel", 1);
                h.addProperty("status", 2);
            }
            req.ok(new JsonObject());
        });
        s.route("POST", "order-additional-hours/{hid}/cancel", req -> {
            JsonObject h = hours(s, req.intParam("hid", 0), req.professionalId());
            if (h == null || !pending(h)) {
                req.send(200, BackendServer.error("This request can't be canceled"));
                return;
            }
            h.addProperty("cancel", 1);
            h.addProperty("status", 2);
            req.ok(new JsonObject());
        });
        s.route("POST", "orders/{oid}/photos", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || !req.files.containsKey("upload_image")) {
                req.send(200, BackendServer.error("No photo"));
                return;
            }
            JsonArray photos = list(o, "order_photos");
            JsonObject photo = new JsonObject();
            int id = num(o, "id") * 100 + photos.size() + 1;
            for (JsonElement p : photos) {
                id = Math.max(id, num(p.getAsJsonObject(), "id") + 1);
            }
            photo.addProperty("id", id);
            photo.addProperty("order_id", num(o, "id"));
            photo.addProperty("photo_type_id", req.intParam("photo_type_id", 0));
            photo.addProperty("position", req.intParam("position", photos.size() + 1));
            photo.addProperty("image_sm", "https://cdn.example/orders/" + id + "_sm.jpg");
            photo.addProperty("image_xl", "https://cdn.example/orders/" + id + "_xl.jpg");
            photo.addProperty("created_at", now());
            photos.add(photo);
            JsonObject body = new JsonObject();
            body.add("order_photo", photo);
            req.ok(body);
        });
        s.route("DELETE", "orders/{oid}/photos", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            JsonArray photos = o == null ? new JsonArray() : list(o, "order_photos");
            int id = req.intParam("id", 0);
            if (!photos.asList().removeIf(p -> num(p.getAsJsonObject(), "id") == id)) {
                req.send(200, BackendServer.error("No such photo"));
                return;
            }
            req.ok(new JsonObject());
        });
        s.route("PUT", "orders/{oid}/photos/positions", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            java.util.List<String> ids = req.params("ids[]"), positions = req.params("positions[]");
            for (JsonElement p : o == null ? new JsonArray() : list(o, "order_photos")) {
                int at = ids.indexOf(String.valueOf(num(p.getAsJsonObject(), "id")));
                if (at >= 0 && at < positions.size()) {
                    p.getAsJsonObject().addProperty("position", Integer.parseInt(positions.get(at)));
                }
            }
            req.ok(new JsonObject());
        });
        s.route("POST", "professional/orders/{oid}/pre-checkin-photos", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || num(o, "professional_id") != req.professionalId() || req.files.size() < 2) {
                req.send(422, BackendServer.error("Both photos are required"));
                return;
            }
            JsonObject kept = new JsonObject();
            req.files.forEach((name, files) -> kept.addProperty(name, files.get(0).length));
            o.add("pre_checkin_photos", kept);
            o.addProperty("has_pre_checkin_photos", true);
            req.ok(new JsonObject());
        });
        s.route("POST", "orders/{oid}/save-partner-data", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || !req.files.containsKey("upload_image")) {
                req.send(200, BackendServer.error("The signature is missing"));
                return;
            }
            JsonObject partnerData = new JsonObject();
            partnerData.addProperty("signature_bytes", req.files.get("upload_image").get(0).length);
            partnerData.addProperty("latitude", req.param("latitude"));
            partnerData.addProperty("longitude", req.param("longitude"));
            o.add("partner_data", partnerData);
            req.ok(new JsonObject());
        });
        s.route("POST", "orders/{oid}/claims", req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            String detail = req.param("detail");
            if (o == null || detail == null || detail.isBlank()) {
                req.send(200, BackendServer.error("Tell what happened"));
                return;
            }
            JsonArray claims = list(o, "claims");
            JsonObject claim = new JsonObject();
            claim.addProperty("id", num(o, "id") * 100 + claims.size() + 1);
            claim.addProperty("detail", detail);
            claim.addProperty("photos", req.files.getOrDefault("upload_image[]", java.util.List.of()).size());
            claims.add(claim);
            JsonObject body = new JsonObject();
            body.add("id", claim.get("id"));
            req.ok(body);
        });
        s.route("GET", "users/{uid}/reviews", req -> {
            JsonObject user = user(s, req.intParam("uid", 0));
            int page = req.intParam("page", 0), limit = 10, service = req.intParam("parent_service_id", 0);
            JsonArray rows = new JsonArray();
            JsonArray all = user == null ? new JsonArray() : array(user, "reviews");
            java.util.List<JsonElement> chosen = all.asList().stream()
                    .filter(r -> service == 0 || num(r.getAsJsonObject(), "parent_service_id") == service).toList();
            chosen.subList(Math.min(chosen.size(), page * limit), Math.min(chosen.size(), (page + 1) * limit)).forEach(rows::add);
            JsonObject body = new JsonObject();
            body.addProperty("limit", limit);
            body.add("customer_reviews", rows);
            req.ok(body);
        });
        s.route("GET", "users/{uid}/ai-summary", req -> {
            JsonObject user = user(s, req.intParam("uid", 0));
            if (user == null || !user.has("ai_summary")) {
                req.fail(404, "No summary for this customer");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", num(user, "id"));
            answer.add("ai_summary", user.get("ai_summary"));
            JsonObject body = new JsonObject();
            body.add("user", answer);
            req.ok(body);
        });
    }

    /** The customer of the seed's "order_users" with the id, or null. */
    private static JsonObject user(BackendServer s, int id) {
        for (JsonElement u : array(s.seed, "order_users")) {
            if (num(u.getAsJsonObject(), "id") == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stored array under the key, made when absent. */
    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The logs of professional-logs, in order: tests read the stand-in's state through it. */
    public static JsonArray events(BackendServer s) {
        return LearningApi.learning(s).getAsJsonArray("event_log");
    }

    /** What one job step does to the order; answers an error body to refuse, else null. */
    private interface Step {
        JsonObject apply(JsonObject order, Request req, JsonObject body);
    }

    /** POST professional/orders/{oid}/<name>, for the order's own professional only. */
    private static void step(BackendServer s, String name, Step step) {
        s.route("POST", "professional/orders/{oid}/" + name, req -> {
            JsonObject o = s.orders.get(req.intParam("oid", 0));
            if (o == null || num(o, "professional_id") != req.professionalId() || num(o, "cancel") > 0) {
                req.send(200, BackendServer.error("This order is not yours to work on"));
                return;
            }
            JsonObject body = new JsonObject();
            JsonObject error = step.apply(o, req, body);
            if (error != null) {
                req.send(200, error);
            } else {
                req.ok(body);
            }
        });
    }

    private static JsonObject stamp(JsonObject o, String key) {
        o.addProperty(key, now());
        return null;
    }

    private static JsonObject fail(String errorCase, String message) {
        JsonObject body = BackendServer.error(message);
        body.addProperty("error_case", errorCase);
        return body;
    }

    /** The extra-hours request of the professional's orders with the id, or null. */
    private static JsonObject hours(BackendServer s, int id, int pid) {
        for (JsonObject o : s.orders.values()) {
            for (JsonElement h : array(o, "book_more_hours")) {
                if (num(h.getAsJsonObject(), "id") == id && num(o, "professional_id") == pid) {
                    return h.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean pending(JsonObject hours) {
        return num(hours, "status") == 0 && num(hours, "is_declined") == 0 && num(hours, "cancel") == 0;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return LocalDateTime.now(BackendServer.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
