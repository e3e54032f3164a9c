// Stands in for the backend's service requests, quotations and pre-bookings (part of BackendServer):
//   GET  service-requests/{id}                      -> the request, its order, this professional's quotation
//   POST professionals/{pid}/quotations (JSON)      -> one quotation per request and professional
//   GET  pre-bookings                               -> a province's pre-bookings by page (from 0), all or this one's
//   GET  pre-bookings/{id}, pre-bookings/{id}/overlap; POST/DELETE pre-bookings/{id}/professional
// and, for the request's order, minimal versions of endpoints other areas own: GET professional/orders
// (home's new orders), the step endpoints start-travel/checkin/checkout/sent-photo-status and
// professional-call-logs (classic orders). State: seed.json "service_requests", "professional_quotations",
// "pre_bookings" (each with "professional_ids" of the interested) and the shared orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ServiceRequestApi {
    private ServiceRequestApi() {
    }

    /** The stand-in's live state (seed keys, orders included), for tests to read and set up. */
    public static JsonObject seed(BackendServer s) {
        return s.seed;
    }

    static void register(BackendServer s) {
        s.route("GET", "service-requests/{id}", req -> {
            JsonObject request = find(s, "service_requests", req.intParam("id", 0));
            if (request == null) {
                req.fail(404, "Service request not found");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("order", s.orders.get(request.get("order_id").getAsInt()));
            body.add("service_request", request);
            body.add("professional_quotation", quotation(s, request.get("id").getAsInt(), req.professionalId()));
            req.ok(body);
        });
        s.route("POST", "professionals/{pid}/quotations", req -> {
            int requestId = req.intParam("service_request_id", 0);
            if (find(s, "service_requests", requestId) == null || req.intParam("pid", 0) != req.professionalId()) {
                req.send(200, BackendServer.error("This service request is not open to you"));
                return;
            }
            if (!quotation(s, requestId, req.professionalId()).isJsonNull()) {
                req.send(200, BackendServer.error("You have already sent a quotation for this request"));
                return;
            }
            JsonArray quotations = s.seed.getAsJsonArray("professional_quotations");
            JsonObject q = new JsonObject();
            q.addProperty("id", 9000 + quotations.size() + 1);
            q.addProperty("service_request_id", requestId);
            q.addProperty("professional_id", req.professionalId());
            q.addProperty("cost", Double.parseDouble(req.param("cost").replace(",", "")));
            for (String name : new String[]{"available_dates_times", "remark", "duration_remark", "team_qty"}) {
                q.addProperty(name, req.param(name));
            }
            quotations.add(q);
            req.ok(new JsonObject());
        });
        s.route("GET", "pre-bookings", req -> {
            int province = req.intParam("province_id", req.professional.get("province_id").getAsInt());
            int page = req.intParam("page", 0);
            int limit = req.intParam("limit", 20);
            List<JsonObject> matching = preBookings(s, province, req.professionalId(), req.intParam("is_interested", 0) == 1);
            JsonArray rows = new JsonArray();
            matching.stream().skip((long) page * limit).limit(limit).forEach(rows::add);
            if (rows.isEmpty()) {
                req.send(200, BackendServer.error("No pre-bookings"));
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("limit", limit);
            body.addProperty("pre_booking_qty", matching.size());
            body.add("pre_bookings", rows);
            req.ok(body);
        });
        s.route("GET", "pre-bookings/{id}", req -> {
            JsonObject p = find(s, "pre_bookings", req.intParam("id", 0));
            if (p == null) {
                req.fail(404, "Pre-booking not found");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("pre_booking", view(p, req.professionalId()));
            body.addProperty("professional_qty", p.getAsJsonArray("professional_ids").size());
            body.addProperty("is_interested", interested(p, req.professionalId()));
            req.ok(body);
        });
        s.route("GET", "pre-bookings/{id}/overlap", req -> {
            JsonObject p = find(s, "pre_bookings", req.intParam("id", 0));
            for (JsonElement e : s.seed.getAsJsonArray("pre_bookings")) {
                JsonObject other = e.getAsJsonObject();
                if (p != null && other != p && interested(other, req.professionalId()) && sameDay(other, p)) {
                    JsonObject body = new JsonObject();
                    body.add("pre_booking", view(other, req.professionalId()));
                    req.ok(body);
                    return;
                }
            }
            req.fail(404, "No overlapping pre-booking");
        });
        s.route("POST", "pre-bookings/{id}/professional", req -> {
            JsonObject p = find(s, "pre_bookings", req.intParam("id", 0));
            if (p == null) {
                req.fail(404, "Pre-booking not found");
                return;
            }
            int pid = req.professionalId();
            for (JsonObject o : s.orders.values()) {
                if (number(o, "professional_id") == pid && number(o, "status") < 3 && !isBlank(o, "cleaning_date") && sameDay(o, p)) {
                    JsonObject body = BackendServer.error("You have a job on that date");
                    body.addProperty("error_message", "overlap_cleaning_date");
                    req.send(200, body);
                    return;
                }
            }
            if (!interested(p, pid)) {
                p.getAsJsonArray("professional_ids").add(pid);
            }
            req.ok(new JsonObject());
        });
        s.route("DELETE", "pre-bookings/{id}/professional", req -> {
            JsonObject p = find(s, "pre_bookings", req.intParam("id", 0));
            if (p == null) {
                req.fail(404, "Pre-booking not found");
                return;
            }
            p.getAsJsonArray("professional_ids").remove(new JsonPrimitive(req.professionalId()));
            req.ok(new JsonObject());
        });
    }

    /** The order's number field; 0 when absent or null (other areas' orders carry what their screens read). */
    private static int number(JsonObject o, String field) {
        return isBlank(o, field) ? 0 : o.get(field).getAsInt();
    }

    private static boolean isBlank(JsonObject o, String field) {
        return !o.has(field) || o.get(field).isJsonNull() || o.get(field).getAsString().isEmpty();
    }

    private static JsonObject find(BackendServer s, String key, int id) {
        for (JsonElement e : s.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement quotation(BackendServer s, int requestId, int pid) {
        for (JsonElement e : s.seed.getAsJsonArray("professional_quotations")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("service_request_id").getAsInt() == requestId && q.get("professional_id").getAsInt() == pid) {
                return q;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The province's pre-bookings by date (only the professional's own when mine), as the professional reads them. */
    public static List<JsonObject> preBookings(BackendServer s, int province, int pid, boolean mine) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("pre_bookings")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("province_id").getAsInt() == province && (!mine || interested(p, pid))) {
                matching.add(view(p, pid));
            }
        }
        matching.sort(Comparator.comparing(p -> p.get("cleaning_date").getAsString()));
        return matching;
    }

    private static boolean interested(JsonObject preBooking, int pid) {
        return preBooking.getAsJsonArray("professional_ids").contains(new JsonPrimitive(pid));
    }

    /** A pre-booking as the app reads it: is_interested 1 for this professional's, else null. */
    private static JsonObject view(JsonObject preBooking, int pid) {
        JsonObject copy = preBooking.deepCopy();
        copy.remove("professional_ids");
        copy.add("is_interested", interested(preBooking, pid) ? new JsonPrimitive(1) : JsonNull.INSTANCE);
        return copy;
    }

    private static boolean sameDay(JsonObject a, JsonObject b) {
        return a.get("cleaning_date").getAsString().substring(0, 10).equals(b.get("cleaning_date").getAsString().substring(0, 10));
    }
}
