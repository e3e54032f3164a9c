// Part of the backend stand-in (see BackendServer): the professional's profile and professional data, as the
// app's backend serves them: the profile dashboard, the stored professional and its updates (activation,
// descriptions, location, equipment/service/language toggles, pet types, districts, picture), the gallery
// photos, my services, experiences and their photos, reviews and replies, vaccines and COVID tests. Its data
// lives in the professionals' objects and under the seed's keys "transportation_types", "professional_photos",
// "my_services", "experiences", "experience_photos", "professional_reviews", "vaccines",
// "professional_vaccines", "professional_covid_tests".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class ProfileApi {
    private static final int LIMIT = 20;
    private static int nextId = 5000;

    private ProfileApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "professionals/{id}/profile-dashboard-v2", req -> {
            JsonObject body = new JsonObject();
            JsonObject p = s.professional(Integer.parseInt(req.param("id")));
            body.add("total_income", p.get("total_income"));
            body.add("professional", p);
            req.ok(body);
        });
        s.route("GET", "professionals/{id}", req -> {
            JsonObject p = s.professional(Integer.parseInt(req.param("id")));
            if (p == null) {
                req.fail(404, "Not found");
                return;
            }
            List<JsonObject> photos = list(s, "professional_photos", o -> o.get("professional_id").getAsInt() == p.get("id").getAsInt());
            p.addProperty("photo_qty", photos.size());
            p.add("cover_photo", photos.isEmpty() ? null : photos.get(0).get("image_xl"));
            JsonObject body = new JsonObject();
            body.add("professional", p);
            body.add("transportation_types", s.seed.get("transportation_types"));
            body.add("pet_types", s.seed.getAsJsonObject("global_data").get("pet_types"));
            req.ok(body);
        });
        s.route("PUT", "professionals/{id}/set-activation", req -> {
            req.professional.addProperty("active", req.intParam("active_status", 0));
            JsonObject body = new JsonObject();
            body.addProperty("active_status", req.professional.get("active").getAsInt() == 1);
            req.ok(body);
        });
        s.route("PUT", "professionals/{id}/update-profile", req -> {
            req.json.getAsJsonObject().entrySet().forEach(e -> req.professional.add(e.getKey(), e.getValue()));
            req.ok(new JsonObject());
        });
        s.route("PUT", "professionals/{id}/update-location", req -> {
            req.professional.addProperty("latitude", Double.parseDouble(req.param("latitude")));
            req.professional.addProperty("longitude", Double.parseDouble(req.param("longitude")));
            req.ok(new JsonObject());
        });
        s.route("PUT", "professionals/{id}/update-description", req -> {
            JsonArray logs = req.professional.getAsJsonArray("professional_description_logs");
            req.json.getAsJsonObject().entrySet().forEach(e -> {
                JsonObject log = new JsonObject();
                log.addProperty("id", nextId++);
                log.add("professional_id", req.professional.get("id"));
                log.addProperty("data_type", e.getKey());
                log.add("description", e.getValue());
                log.addProperty("is_approved", 0);
                logs.add(log);
            });
            req.ok(new JsonObject());
        });
        for (String kind : new String[]{"equipment", "service", "language"}) {
            s.route("POST", "professional/" + kind + "s", req -> {
                // A changed copy replaces the list, so a reader never sees it half changed.
                JsonArray ids = req.professional.getAsJsonArray(kind + "_ids").deepCopy();
                JsonElement id = new com.google.gson.JsonPrimitive(req.intParam(kind + "_id", 0));
                ids.remove(id);
                if ("add".equals(req.param("action"))) {
                    ids.add(id);
                }
                req.professional.add(kind + "_ids", ids);
                req.ok(new JsonObject());
            });
        }
        s.route("POST", "professional-pet-types", req -> {
            JsonArray types = new JsonArray();
            for (String id : req.params("pet_type_ids")) {
                JsonObject type = new JsonObject();
                type.addProperty("id", nextId++);
                type.addProperty("pet_type_id", Integer.parseInt(id));
                type.addProperty("other_remark", req.param("other_remark"));
                types.add(type);
            }
            req.professional.add("professional_pet_types", types);
            req.ok(new JsonObject());
        });
        s.route("POST", "professionals/{id}/update-picture", req -> {
            String picture = "https://cdn.example/professionals/" + req.professionalId() + "-" + nextId++ + ".jpg";
            req.professional.addProperty("picture", picture);
            req.professional.addProperty("full_picture", picture);
            JsonObject body = new JsonObject();
            body.addProperty("picture", picture);
            req.ok(body);
        });
        s.route("GET", "address-provinces/province-districts", req -> {
            JsonObject body = new JsonObject();
            for (String key : new String[]{"provinces", "districts"}) {
                JsonArray items = new JsonArray();
                for (JsonElement e : s.seed.getAsJsonObject("global_data").getAsJsonArray(key)) {
                    if (e.getAsJsonObject().get(key.equals("provinces") ? "id" : "province_id").getAsInt() == req.intParam("province_id", 0)) {
                        items.add(e);
                    }
                }
                body.add(key, items);
            }
            req.ok(body);
        });
        s.route("POST", "professional-districts", req -> {
            int districtId = req.intParam("district_id", 0);
            JsonArray mine = req.professional.getAsJsonArray("professional_districts");
            JsonObject body = new JsonObject();
            body.addProperty("action", mine.asList().removeIf(d -> d.getAsJsonObject().get("district_id").getAsInt() == districtId) ? "delete" : "add");
            if (body.get("action").getAsString().equals("add")) {
                for (JsonElement d : s.seed.getAsJsonObject("global_data").getAsJsonArray("districts")) {
                    if (d.getAsJsonObject().get("id").getAsInt() == districtId) {
                        JsonObject pd = new JsonObject();
                        pd.addProperty("id", nextId++);
                        pd.addProperty("district_id", districtId);
                        pd.add("professional_id", req.professional.get("id"));
                        pd.add("district", d);
                        mine.add(pd);
                    }
                }
            }
            req.ok(body);
        });
        photos(s, "professionals/{owner}/photos", "professional_photos", "professional_id", false);
        photos(s, "experiences/{owner}/photos", "experience_photos", "experience_id", true);
        s.route("GET", "professional/services/{id}", req -> {
            int page = req.intParam("page", 0);
            List<JsonObject> mine = list(s, "my_services", o -> o.get("professional_id").getAsInt() == req.professionalId());
            JsonObject body = new JsonObject();
            body.add("my_services", page(mine, page, LIMIT));
            req.ok(body);
        });
        s.route("GET", "experiences", req -> {
            List<JsonObject> mine = list(s, "experiences", o -> o.get("professional_id").getAsInt() == req.intParam("professional_id", 0));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("experiences", page(mine, req.intParam("page", 0), LIMIT));
            req.ok(body);
        });
        s.route("GET", "experiences/{id}", req -> {
            JsonObject experience = find(s, "experiences", Integer.parseInt(req.param("id")));
            JsonObject body = experience.deepCopy();
            JsonArray photos = new JsonArray();
            list(s, "experience_photos", o -> o.get("experience_id").equals(experience.get("id"))).forEach(photos::add);
            body.add("experience_photos", photos);
            req.ok(body);
        });
        s.route("PUT", "experiences/{id}", req -> {
            JsonObject experience = find(s, "experiences", Integer.parseInt(req.param("id")));
            req.json.getAsJsonObject().entrySet().forEach(e -> experience.add(e.getKey(), e.getValue()));
            req.ok(new JsonObject());
        });
        s.route("GET", "professionals/{id}/reviews", req -> {
            int experienceId = req.intParam("experience_id", 0);
            JsonObject p = s.professional(Integer.parseInt(req.param("id")));
            List<JsonObject> reviews = list(s, "professional_reviews", o -> o.get("professional_id").equals(p.get("id"))
                    && (experienceId == 0 || o.get("experience_id").getAsInt() == experienceId));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("professional", p);
            body.add("reviews", page(reviews, req.intParam("page", 0), LIMIT));
            req.ok(body);
        });
        s.route("PUT", "professionals/reply-comment", req -> {
            JsonObject review = find(s, "professional_reviews", req.intParam("professional_rating_id", 0));
            review.addProperty("reply_comment", req.param("reply_comment"));
            JsonObject body = new JsonObject();
            body.add("professional", req.professional);
            JsonArray reviews = new JsonArray();
            reviews.add(review);
            body.add("reviews", reviews);
            req.ok(body);
        });
        s.route("GET", "professional-vaccines/vaccines", req -> {
            JsonObject body = new JsonObject();
            body.add("vaccines", s.seed.get("vaccines"));
            req.ok(body);
        });
        records(s, "professional-vaccines", "professional_vaccines", "professional_vaccine_photos");
        records(s, "professional-covid-tests", "professional_covid_tests", "professional_covid_test_photos");
    }

    /** GET/POST/DELETE of a photo list under path, PUT path/positions; experience posts answer {experience_photo}. */
    private static void photos(BackendServer s, String path, String key, String owner, boolean wrapped) {
        s.route("GET", path, req -> {
            JsonArray photos = new JsonArray();
            list(s, key, o -> o.get(owner).getAsString().equals(req.param("owner"))).forEach(photos::add);
            JsonObject body = new JsonObject();
            body.add("photos", photos);
            body.addProperty("num_photos", photos.size());
            req.ok(body);
        });
        s.route("POST", path, req -> {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", nextId++);
            photo.addProperty(owner, Integer.parseInt(req.param("owner")));
            photo.addProperty("image_xl", "https://cdn.example/photos/" + photo.get("id") + ".jpg");
            photo.addProperty("image_sm", "https://cdn.example/photos/" + photo.get("id") + "-sm.jpg");
            photo.addProperty("status", 0);
            photo.addProperty("position", req.intParam("position", 0));
            s.seed.getAsJsonArray(key).add(photo);
            JsonObject body = new JsonObject();
            if (wrapped) {
                body.add("experience_photo", photo);
            } else {
                photo.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            }
            req.ok(body);
        });
        s.route("DELETE", path, req -> {
            s.seed.getAsJsonArray(key).asList().removeIf(o -> o.getAsJsonObject().get("id").getAsInt() == req.intParam("id", 0));
            req.ok(new JsonObject());
        });
        s.route("PUT", path + "/positions", req -> {
            List<String> ids = req.params("ids[]");
            List<String> positions = req.params("positions[]");
            for (int i = 0; i < ids.size(); i++) {
                find(s, key, Integer.parseInt(ids.get(i))).addProperty("position", Integer.parseInt(positions.get(i)));
            }
            req.ok(new JsonObject());
        });
    }

    /** GET path (professional_id, page) -> {limit, key}; multipart POST path creates a record with its photos. */
    private static void records(BackendServer s, String path, String key, String photosKey) {
        s.route("GET", path, req -> {
            List<JsonObject> mine = list(s, key, o -> o.get("professional_id").getAsInt() == req.intParam("professional_id", 0));
            mine.sort(Comparator.comparing(o -> -o.get("id").getAsInt()));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add(key, page(mine, req.intParam("page", 0), LIMIT));
            req.ok(body);
        });
        s.route("POST", path, req -> {
            List<byte[]> images = req.files.getOrDefault("upload_images[]", List.of());
            if (images.isEmpty()) {
                req.send(200, BackendServer.error("Please add a photo"));
                return;
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", nextId++);
            record.addProperty("professional_id", req.intParam("professional_id", req.professionalId()));
            record.addProperty("is_approved", 0);
            for (String field : new String[]{"position", "received_date", "remark", "test_method", "covid_test_brand", "status"}) {
                if (req.param(field) != null) {
                    record.addProperty(field, req.param(field));
                }
            }
            if (req.param("vaccine_id") != null) {
                record.addProperty("vaccine_id", req.intParam("vaccine_id", 0));
                for (JsonElement v : s.seed.getAsJsonArray("vaccines")) {
                    if (v.getAsJsonObject().get("id").getAsInt() == record.get("vaccine_id").getAsInt()) {
                        record.add("vaccine", v);
                    }
                }
            }
            JsonArray photos = new JsonArray();
            List<String> dates = req.params("image_file_created_dates[]");
            for (int i = 0; i < images.size(); i++) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", nextId++);
                photo.addProperty("image_url", "https://cdn.example/records/" + photo.get("id") + ".jpg");
                photo.addProperty("created_at", i < dates.size() ? dates.get(i) : null);
                photos.add(photo);
            }
            record.add(photosKey, photos);
            s.seed.getAsJsonArray(key).add(record);
            req.ok(new JsonObject());
        });
    }

    /** This area's stored list under the seed key (tests read what the app stored). */
    public static JsonArray data(BackendServer s, String key) {
        return s.seed.getAsJsonArray(key);
    }

    /** The seed list's objects that match, sorted by "position" where they have one. */
    static List<JsonObject> list(BackendServer s, String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray(key)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing(o -> o.has("position") ? o.get("position").getAsInt() : 0));
        return out;
    }

    /** The seed list's object with the id. */
    static JsonObject find(BackendServer s, String key, int id) {
        for (JsonElement e : s.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No " + key + " " + id);
    }

    /** Page number page (from 0) of size limit. */
    static JsonArray page(List<JsonObject> all, int page, int limit) {
        JsonArray out = new JsonArray();
        all.stream().skip((long) page * limit).limit(limit).forEach(out::add);
        return out;
    }
}
