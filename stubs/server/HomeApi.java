// Stands in for the backend's home dashboard endpoints (part of BackendServer): the dashboard, the open-order
// list with its filters and paging, the orders awaiting a call, pre-bookings (a minimal list; the service-request
// area owns it), promotion logs and the instant-booking flag. State: the shared orders and professionals, and
// the seed's "promotions", "pre_bookings", "service_request_pins" and "promotion_logs" (made here).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeApi {
    /** Orders per page of professional/orders. */
    public static final int LIMIT = 20;

    static void register(BackendServer s) {
        s.seed.add("promotion_logs", new JsonArray());
        s.route("GET", "professional/home", req -> {
            JsonObject me = req.professional;
            int province = me.get("province_id").getAsInt();
            JsonObject body = new JsonObject();
            body.add("professional", me.deepCopy());
            body.add("promotions", s.seed.getAsJsonArray("promotions").deepCopy());
            body.add("call_orders", callOrders(s, req.professionalId()));
            JsonArray preBookings = new JsonArray();
            ServiceRequestApi.preBookings(s, province, req.professionalId(), false).forEach(preBookings::add);
            body.addProperty("pre_booking_qty", preBookings.size());
            body.add("pre_bookings", preBookings);
            JsonObject line = new JsonObject();
            line.add("line_login_url", me.get("line_login_url"));
            body.add("line_register", line);
            JsonArray pins = new JsonArray();
            for (JsonElement pin : s.seed.getAsJsonArray("service_request_pins")) {
                if (pin.getAsJsonObject().get("professional_id").getAsInt() == req.professionalId()) {
                    pins.add(pin.deepCopy());
                }
            }
            body.add("service_request_pins", pins);
            body.addProperty("count_new_activities", me.has("count_new_activities") ? me.get("count_new_activities").getAsInt() : 0);
            body.addProperty("count_new_inboxes", me.has("count_new_inboxes") ? me.get("count_new_inboxes").getAsInt() : 0);
            body.addProperty("count_new_orders", openOrders(s, req.professionalId(), province, 0).size());
            req.ok(body);
        });
        s.route("GET", "professional/orders", req -> {
            List<JsonObject> open = openOrders(s, req.professionalId(), req.intParam("province_id", 0), req.intParam("order_filter_id", 0));
            String from = req.param("start_date");
            String to = req.param("end_date");
            open.removeIf(o -> from != null && day(o).compareTo(from) < 0 || to != null && day(o).compareTo(to) > 0);
            String sortBy = req.param("sort_by") == null ? "cleaning_date" : req.param("sort_by");
            Comparator<JsonObject> order = Comparator.comparing(o -> o.has(sortBy) ? o.get(sortBy).getAsString() : "");
            open.sort("DESC".equalsIgnoreCase(req.param("sort_order")) ? order.reversed() : order);
            int page = req.intParam("page", 0);
            JsonArray orders = new JsonArray();
            open.stream().skip((long) page * LIMIT).limit(LIMIT).forEach(o -> orders.add(o.deepCopy()));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.addProperty("total_orders", open.size());
            body.add("orders", orders);
            req.ok(body);
        });
        s.route("GET", "professional/call-orders", req -> {
            JsonObject body = new JsonObject();
            body.add("orders", callOrders(s, req.professionalId()));
            req.ok(body);
        });
        s.route("POST", "promotion-logs", req -> {
            JsonObject log = new JsonObject();
            log.addProperty("professional_id", req.professionalId());
            log.addProperty("promotion_id", req.intParam("promotion_id", 0));
            log.addProperty("type", req.param("type"));
            s.seed.getAsJsonArray("promotion_logs").add(log);
            req.ok(new JsonObject());
        });
        s.route("GET", "promotion-logs", req -> {
            JsonArray logs = new JsonArray();
            for (JsonObject log : promotionLogs(s)) {
                if (log.get("professional_id").getAsInt() == req.professionalId()
                        && log.get("promotion_id").getAsInt() == req.intParam("promotion_id", 0)
                        && log.get("type").getAsString().equals(req.param("type"))) {
                    logs.add(log);
                }
            }
            if (logs.isEmpty()) {
                req.fail(200, "No promotion log");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("promotion_logs", logs);
            req.ok(body);
        });
        s.route("POST", "professionals/{pid}/has-instant-booking", req -> {
            if (req.intParam("pid", 0) != req.professionalId()) {
                req.fail(403, "Not your profile");
                return;
            }
            req.professional.addProperty("has_instant_booking", 0);
            req.ok(new JsonObject());
        });
    }

    /** The open orders of the province nobody has taken; filter 1 leaves out service requests the professional quoted or was selected for. */
    public static List<JsonObject> openOrders(BackendServer s, int professionalId, int province, int filter) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : s.orders.values()) {
            if (intOf(o, "status") != 0 || intOf(o, "professional_id") != 0 || intOf(o, "province_id") != province) {
                continue;
            }
            if (filter == 1 && o.has("service_request") && (intOf(o, "selected_professional_id") == professionalId
                    || quoted(o.getAsJsonObject("service_request"), professionalId))) {
                continue;
            }
            open.add(o);
        }
        return open;
    }

    private static boolean quoted(JsonObject serviceRequest, int professionalId) {
        if (serviceRequest.has("professional_quotations")) {
            for (JsonElement q : serviceRequest.getAsJsonArray("professional_quotations")) {
                if (intOf(q.getAsJsonObject(), "professional_id") == professionalId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The professional's accepted orders of today and tomorrow, whose customers are to be called. */
    public static JsonArray callOrders(BackendServer s, int professionalId) {
        LocalDate today = LocalDate.now(BackendServer.ZONE);
        JsonArray list = new JsonArray();
        for (JsonObject o : s.orders.values()) {
            if (intOf(o, "professional_id") == professionalId && intOf(o, "status") == 1
                    && (day(o).equals(today.toString()) || day(o).equals(today.plusDays(1).toString()))) {
                list.add(o.deepCopy());
            }
        }
        return list;
    }

    /** The stored promotion, host-side. */
    public static JsonObject promotion(BackendServer s, int id) {
        for (JsonElement p : s.seed.getAsJsonArray("promotions")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every promotion log stored, host-side. */
    public static List<JsonObject> promotionLogs(BackendServer s) {
        List<JsonObject> logs = new ArrayList<>();
        s.seed.getAsJsonArray("promotion_logs").forEach(l -> logs.add(l.getAsJsonObject()));
        return logs;
    }

    private static String day(JsonObject order) {
        String date = order.has("cleaning_date") ? order.get("cleaning_date").getAsString() : "";
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static int intOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
