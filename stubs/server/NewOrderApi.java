// Part of the backend stand-in (see BackendServer): the new order detail's endpoints, medical-companion and
// deep-cleaning ("SelmeVio") orders with their steps, checklist forms and photos, on the shared orders and
// seed.json "new_order_detail" (deep-cleaning statuses, forms 7/8, photo types).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;

final class NewOrderApi {
    private static final List<String> DEEP_STEPS =
            List.of("confirm_order", "start_traveling", "reach_destination", "start_cleaning", "complete_cleaning");

    private NewOrderApi() {
    }

    static void register(BackendServer s) {
        JsonObject area = s.seed.getAsJsonObject("new_order_detail");
        int[] nextId = {9000};

        // ---- medical companions ----
        s.route("GET", "professional/medical-companions/orders/{oid}", req -> {
            JsonObject o = order(s, req, 53);
            if (o != null) {
                req.ok(medicalDetail(s, o));
            }
        });
        s.route("POST", "professional/medical-companions/orders/{oid}/confirm", req -> {
            JsonObject o = order(s, req, 53);
            if (o == null) {
                return;
            }
            int selected = o.get("selected_professional_id").getAsInt();
            if (o.get("status").getAsInt() != 0 || (selected != 0 && selected != req.professionalId())) {
                req.fail(409, "This order has already been taken");
                return;
            }
            o.addProperty("status", 1);
            o.addProperty("selected_professional_id", req.professionalId());
            o.addProperty("professional_id", req.professionalId());
            req.ok(medicalDetail(s, o));
        });
        s.route("POST", "professional/medical-companions/orders/{oid}/status", req -> {
            JsonObject o = order(s, req, 53);
            if (o == null) {
                return;
            }
            JsonObject next = nextMedicalStatus(o);
            if (o.get("status").getAsInt() != 1 || o.get("selected_professional_id").getAsInt() != req.professionalId()) {
                req.fail(409, "This order is not in progress for you");
                return;
            }
            if (next == null || next.get("id").getAsInt() != req.intParam("order_status_id", -1)) {
                req.fail(422, "This is not the order's next status");
                return;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", ++nextId[0]);
            entry.addProperty("order_id", o.get("id").getAsInt());
            entry.add("order_status_id", next.get("id"));
            entry.add("latitude", number(req.param("latitude")));
            entry.add("longitude", number(req.param("longitude")));
            entry.add("order_status", next);
            JsonArray history = new JsonArray();
            history.add(entry);
            history.addAll(o.getAsJsonArray("order_status_history"));
            o.add("order_status_history", history);
            if (next.get("status_name").getAsString().equals("complete")) {
                o.addProperty("status", 2);
            }
            req.ok(medicalDetail(s, o));
        });

        // ---- deep cleaning ----
        s.route("GET", "professional/deep-cleaning/orders/{oid}", req -> {
            JsonObject o = order(s, req, 59);
            if (o != null) {
                req.ok(deepDetail(s, area, o));
            }
        });
        s.route("POST", "professional/deep-cleaning/orders/{oid}/confirm", req -> {
            JsonObject o = order(s, req, 59);
            if (o == null) {
                return;
            }
            int professional = o.get("professional_id").getAsInt();
            if (o.get("status").getAsInt() != 0 || (professional != 0 && professional != req.professionalId())) {
                req.fail(409, "This order has already been taken");
                return;
            }
            if (o.get("paid_status").getAsInt() == 0) {
                req.fail(409, "This order has not been paid");
                return;
            }
            o.addProperty("status", 1);
            o.addProperty("professional_id", req.professionalId());
            o.addProperty("deep_cleaning_status", "confirm_order");
            req.ok(deepDetail(s, area, o));
        });
        for (int i = 1; i < DEEP_STEPS.size(); i++) {
            String step = DEEP_STEPS.get(i);
            String before = DEEP_STEPS.get(i - 1);
            s.route("POST", "professional/orders/{oid}/" + step, req -> {
                JsonObject o = order(s, req, 59);
                if (o == null) {
                    return;
                }
                if (o.get("status").getAsInt() != 1 || o.get("professional_id").getAsInt() != req.professionalId()
                        || !o.get("deep_cleaning_status").getAsString().equals(before)) {
                    req.fail(409, "This step can't be done now");
                    return;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("status_name", step);
                entry.add("latitude", number(req.param("latitude")));
                entry.add("longitude", number(req.param("longitude")));
                if (!o.has("deep_cleaning_status_history")) {
                    o.add("deep_cleaning_status_history", new JsonArray());
                }
                o.getAsJsonArray("deep_cleaning_status_history").add(entry);
                o.addProperty("deep_cleaning_status", step);
                if (step.equals("complete_cleaning")) {
                    o.addProperty("status", 2);
                }
                req.ok(deepDetail(s, area, o));
            });
        }

        s.route("GET", "professional/orders/{oid}/deep-cleaning-form", req -> {
            JsonObject o = order(s, req, 59);
            JsonObject form = o == null ? null : byField(area.getAsJsonArray("deep_cleaning_forms"), "form_type", req.param("form_type"));
            if (o == null) {
                return;
            }
            if (form == null) {
                req.fail(404, "Form not found");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("deep_cleaning_form", form);
            body.add("order_deep_cleaning_form", forms(o).get(form.get("id").getAsString()));
            req.ok(body);
        });
        s.route("POST", "professional/orders/{oid}/deep-cleaning-form", req -> {
            JsonObject o = order(s, req, 59);
            if (o == null) {
                return;
            }
            JsonObject form = byField(area.getAsJsonArray("deep_cleaning_forms"), "id", req.param("deep_cleaning_form_id"));
            if (form == null) {
                req.fail(404, "Form not found");
                return;
            }
            JsonArray answers = new JsonArray();
            for (JsonElement a : JsonParser.parseString(String.valueOf(req.param("answers"))).getAsJsonArray()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", ++nextId[0]);
                answer.add("deep_cleaning_form_topic_id", a.getAsJsonObject().get("topic_id"));
                answer.add("answer_text", a.getAsJsonObject().get("answer_text"));
                answer.add("selected_options", a.getAsJsonObject().get("option_ids"));
                answers.add(answer);
            }
            for (JsonElement t : form.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject();
                if (topic.get("is_required").getAsInt() == 1 && byField(answers, "deep_cleaning_form_topic_id", topic.get("id").getAsString()) == null) {
                    req.fail(422, "Please answer " + topic.get("name_th").getAsString());
                    return;
                }
            }
            boolean post = form.get("form_type").getAsString().equals("post_checklist");
            if (!req.files.containsKey("professional_signature") || (post && !req.files.containsKey("user_signature"))) {
                req.fail(422, "The signature is required");
                return;
            }
            int oid = o.get("id").getAsInt();
            JsonObject stored = new JsonObject();
            stored.addProperty("id", ++nextId[0]);
            stored.add("deep_cleaning_form_id", form.get("id"));
            stored.addProperty("order_id", oid);
            stored.addProperty("professional_signature", "https://cdn.example/orders/" + oid + "/professional_signature.png");
            if (req.files.containsKey("user_signature")) {
                stored.addProperty("user_signature", "https://cdn.example/orders/" + oid + "/user_signature.png");
            }
            stored.add("answers", answers);
            forms(o).add(form.get("id").getAsString(), stored);
            req.ok(new JsonObject());
        });

        s.route("GET", "professional/orders/{oid}/deep-cleaning-photos/init", req -> {
            JsonObject o = order(s, req, 59);
            if (o == null) {
                return;
            }
            JsonArray types = new JsonArray();
            for (JsonElement t : area.getAsJsonArray("deep_cleaning_photo_types")) {
                if (t.getAsJsonObject().get("photo_type").getAsString().equals(req.param("photo_type"))) {
                    JsonObject type = t.getAsJsonObject().deepCopy();
                    JsonArray photos = new JsonArray();
                    for (JsonElement p : photos(o)) {
                        if (p.getAsJsonObject().get("photo_type_id").equals(type.get("id"))) {
                            photos.add(p);
                        }
                    }
                    type.add("order_deep_cleaning_photos", photos);
                    types.add(type);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.add("photo_types", types);
            req.ok(body);
        });
        s.route("POST", "professional/orders/{oid}/deep-cleaning-photos", req -> {
            JsonObject o = order(s, req, 59);
            if (o == null) {
                return;
            }
            JsonObject type = byField(area.getAsJsonArray("deep_cleaning_photo_types"), "id", req.param("photo_type_id"));
            List<byte[]> images = req.files.getOrDefault("upload_images[]", List.of());
            if (type == null || images.isEmpty()) {
                req.fail(422, type == null ? "Unknown photo type" : "No image was uploaded");
                return;
            }
            for (int i = 0; i < images.size(); i++) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", ++nextId[0]);
                photo.add("photo_type_id", type.get("id"));
                photo.addProperty("image_url", "https://cdn.example/orders/" + o.get("id").getAsInt() + "/photos/" + nextId[0] + ".jpg");
                photos(o).add(photo);
            }
            req.ok(new JsonObject());
        });
        s.route("DELETE", "professional/orders/{oid}/deep-cleaning-photos/{photo_id}", req -> {
            JsonObject o = order(s, req, 59);
            JsonObject photo = o == null ? null : byField(photos(o), "id", req.param("photo_id"));
            if (o == null) {
                return;
            }
            if (photo == null) {
                req.fail(404, "Photo not found");
                return;
            }
            photos(o).remove(photo);
            req.ok(new JsonObject());
        });
    }

    /** The path's order if it is of the parent service, else answers 404 and gives null. */
    private static JsonObject order(BackendServer s, Request req, int parentServiceId) throws IOException {
        JsonObject o = s.orders.get(req.intParam("oid", 0));
        if (o == null || !o.has("parent_service_id") || o.get("parent_service_id").getAsInt() != parentServiceId) {
            req.fail(404, "Order not found");
            return null;
        }
        return o;
    }

    private static JsonObject medicalDetail(BackendServer s, JsonObject o) {
        JsonObject body = new JsonObject();
        body.add("order", o);
        JsonObject next = nextMedicalStatus(o);
        body.add("next_order_status", next == null ? JsonNull.INSTANCE : next);
        body.add("has_pre_checkin_photos", o.get("has_pre_checkin_photos"));
        customerCounts(s, o, body);
        return body;
    }

    /** The travel method's status after the newest one in the history; none once the order is done. */
    private static JsonObject nextMedicalStatus(JsonObject o) {
        JsonArray statuses = o.getAsJsonObject("order_service_recipient_history").getAsJsonObject("item_data")
                .getAsJsonObject("travel_data").getAsJsonObject("travel_method").getAsJsonArray("order_statuses");
        JsonArray history = o.getAsJsonArray("order_status_history");
        if (o.get("status").getAsInt() == 2) {
            return null;
        }
        if (history.isEmpty()) {
            return statuses.get(0).getAsJsonObject();
        }
        for (int i = 0; i < statuses.size() - 1; i++) {
            if (statuses.get(i).getAsJsonObject().get("id").equals(history.get(0).getAsJsonObject().get("order_status_id"))) {
                return statuses.get(i + 1).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject deepDetail(BackendServer s, JsonObject area, JsonObject o) {
        JsonObject body = new JsonObject();
        body.add("order", o);
        JsonArray statuses = area.getAsJsonArray("deep_cleaning_statuses");
        body.add("current_order_status", byField(statuses, "status_name", o.get("deep_cleaning_status").getAsString()));
        body.add("order_statuses", statuses);
        for (String phase : new String[]{"pre_checklist", "post_checklist"}) {
            JsonObject form = byField(area.getAsJsonArray("deep_cleaning_forms"), "form_type", phase);
            body.addProperty(phase + "_form_count", forms(o).has(form.get("id").getAsString()) ? 1 : 0);
            int count = 0;
            for (JsonElement p : photos(o)) {
                JsonObject type = byField(area.getAsJsonArray("deep_cleaning_photo_types"), "id", p.getAsJsonObject().get("photo_type_id").getAsString());
                count += type.get("photo_type").getAsString().equals(phase) ? 1 : 0;
            }
            body.addProperty(phase + "_photo_count", count);
        }
        body.add("has_pre_checkin_photos", o.get("has_pre_checkin_photos"));
        body.add("deep_cleaning_area_photos", o.get("deep_cleaning_area_photos"));
        customerCounts(s, o, body);
        return body;
    }

    /** How many orders the customer booked here, and the reviews the customer has. */
    private static void customerCounts(BackendServer s, JsonObject o, JsonObject body) {
        int booked = 0;
        for (JsonObject other : s.orders.values()) {
            booked += other.has("user_id") && other.get("user_id").equals(o.get("user_id")) ? 1 : 0;
        }
        body.addProperty("order_count", booked);
        body.add("review_count", o.getAsJsonObject("user").get("review_count"));
    }

    /** The order's submitted checklist forms by form id. */
    private static JsonObject forms(JsonObject o) {
        if (!o.has("order_deep_cleaning_forms")) {
            o.add("order_deep_cleaning_forms", new JsonObject());
        }
        return o.getAsJsonObject("order_deep_cleaning_forms");
    }

    /** The order's uploaded checklist photos. */
    private static JsonArray photos(JsonObject o) {
        if (!o.has("order_deep_cleaning_photos")) {
            o.add("order_deep_cleaning_photos", new JsonArray());
        }
        return o.getAsJsonArray("order_deep_cleaning_photos");
    }

    /** The first object of the list whose field reads as the value, or null. */
    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement number(String value) {
        return value == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Double.parseDouble(value));
    }
}
