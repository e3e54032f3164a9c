// Part of the backend stand-in (see BackendServer): lessons and their categories, the professional event log,
// news, the article feed (an open JSON feed), notifications by type and the activity feed with its
// "entered" marks; seeded from seed.json "learning".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LearningApi {
    static final int LIMIT = 10;

    static void register(BackendServer s) {
        JsonObject learning = s.seed.getAsJsonObject("learning");
        s.route("GET", "lesson-categories", req -> {
            JsonArray categories = new JsonArray();
            for (JsonElement c : learning.getAsJsonArray("lesson_categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                int count = 0, minutes = 0;
                for (JsonElement l : learning.getAsJsonArray("lessons")) {
                    if (l.getAsJsonObject().get("lesson_category_id").equals(category.get("id"))) {
                        count++;
                        minutes += l.getAsJsonObject().get("duration").getAsInt();
                    }
                }
                category.addProperty("total_lessons", count);
                category.addProperty("total_duration", minutes);
                categories.add(category);
            }
            JsonObject body = new JsonObject();
            body.add("lesson_categories", categories);
            req.ok(body);
        });
        s.route("GET", "lessons", req -> {
            if (select(learning.getAsJsonArray("lesson_categories"), "id", req.intParam("lesson_category_id", 0)).isEmpty()) {
                req.send(200, BackendServer.error("Lesson category not found"));
                return;
            }
            JsonObject body = new JsonObject();
            body.add("lessons", select(learning.getAsJsonArray("lessons"), "lesson_category_id", req.intParam("lesson_category_id", 0)));
            req.ok(body);
        });
        s.route("GET", "lessons/{id}", req -> {
            JsonArray found = select(learning.getAsJsonArray("lessons"), "id", req.intParam("id", 0));
            if (found.isEmpty()) {
                req.send(200, BackendServer.error("Lesson not found"));
                return;
            }
            JsonObject body = new JsonObject();
            body.add("lesson", found.get(0));
            req.ok(body);
        });
        s.route("POST", "professional-logs", req -> {
            JsonObject event = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
            learning.getAsJsonArray("event_log").add(event);
            req.ok(new JsonObject());
        });
        s.route("GET", "news/{id}", req -> {
            JsonArray found = select(learning.getAsJsonArray("news"), "id", req.intParam("id", 0));
            if (found.isEmpty()) {
                req.send(200, BackendServer.error("This news is no longer available"));
                return;
            }
            req.ok(found.get(0).getAsJsonObject().deepCopy());
        });
        s.openRoute("GET", "json", req -> {
            JsonObject body = new JsonObject();
            body.add("items", page(learning.getAsJsonArray("articles"), req.intParam("paged", 1) - 1));
            req.send(200, body);
        });
        s.route("GET", "notifications", req -> {
            JsonArray mine = select(select(learning.getAsJsonArray("notifications"), "professional_id", req.professionalId()),
                    "notification_type_id", req.intParam("notification_type_id", 0));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("notifications", page(mine, req.intParam("page", 0)));
            req.ok(body);
        });
        s.route("GET", "users-activities", req -> {
            int page = req.intParam("page", 0);
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            if (page == 0) {
                body.add("notification_types", notificationTypes(s, req.professionalId()));
            }
            body.add("user_activities", page(select(learning.getAsJsonArray("user_activities"), "professional_id", req.professionalId()), page));
            req.ok(body);
        });
        s.route("PUT", "users-activities/{id}/update-is-enter", req -> {
            JsonArray found = select(select(learning.getAsJsonArray("user_activities"), "id", req.intParam("id", 0)), "professional_id", req.professionalId());
            if (found.isEmpty()) {
                req.send(200, BackendServer.error("Activity not found"));
                return;
            }
            found.get(0).getAsJsonObject().addProperty("is_enter", 1);
            req.ok(new JsonObject());
        });
    }

    /** The notification types, each with the professional's count of that type and the first of them (the inbox serves them too). */
    static JsonArray notificationTypes(BackendServer s, int professionalId) {
        JsonObject learning = learning(s);
        JsonArray types = new JsonArray();
        for (JsonElement t : learning.getAsJsonArray("notification_types")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            JsonArray notes = select(select(learning.getAsJsonArray("notifications"), "professional_id", professionalId),
                    "notification_type_id", type.get("id").getAsInt());
            type.addProperty("notification_count", notes.size());
            type.add("notification", notes.isEmpty() ? null : notes.get(0));
            types.add(type);
        }
        return types;
    }

    /** The learning area's state (lessons, news, articles, notifications, activities, event log). */
    public static JsonObject learning(BackendServer s) {
        return s.seed.getAsJsonObject("learning");
    }

    /** The stored items whose member has the value (the same objects). */
    private static JsonArray select(JsonArray items, String member, int value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().has(member) && e.getAsJsonObject().get(member).getAsInt() == value) {
                found.add(e);
            }
        }
        return found;
    }

    /** Page (from 0) of LIMIT items. */
    private static JsonArray page(JsonArray items, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * LIMIT; i >= 0 && i < items.size() && i < (page + 1) * LIMIT; i++) {
            out.add(items.get(i));
        }
        return out;
    }
}
