// Part of the backend stand-in (see BackendServer): the inbox, chat rooms and messages, chat topics,
// message templates, booking a job for a customer (the customer's places, availability, the order)
// and the professional's customers and favourites, on the seed's "customers", "professional_customers",
// "user_places", "chat_topics", "chat_rooms", "chat_messages", "message_templates".
// Minimal versions of endpoints other areas own, for these jobs: GET professionals/{id} (profile),
// professional/calendars and professional/calendars/jobs (calendar). The inbox's notification types are the
// learning area's (LearningApi.notificationTypes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ChatApi {
    /** Rows per page of inboxes, messages and customers. */
    static final int LIMIT = 20;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ChatApi() {
    }

    /** What this area keeps under a seed key (as changed since), for tests. */
    public static JsonArray stored(BackendServer s, String key) {
        return s.seed.getAsJsonArray(key);
    }

    /** Every order by id, for tests. */
    public static java.util.Map<Integer, JsonObject> orders(BackendServer s) {
        return s.orders;
    }

    static void register(BackendServer s) {
        s.route("GET", "chats/inboxes", req -> {
            int pid = req.intParam("professional_id", req.professionalId());
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("notification_types", LearningApi.notificationTypes(s, pid));
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : list(s, "chat_rooms", r -> r.get("professional_id").getAsInt() == pid)) {
                JsonObject inbox = inbox(s, room);
                if (flag(room, "is_admin")) {
                    body.add("inbox_admin", inbox);
                } else if (inbox.has("create_date")) {
                    rooms.add(inbox);
                }
            }
            rooms.sort(Comparator.comparing((JsonObject i) -> i.get("create_date").getAsString()).reversed());
            body.add("inboxes", page(rooms, req.intParam("page", 0)));
            req.ok(body);
        });
        s.route("GET", "chats/messages", req -> {
            JsonObject room = room(s, req.intParam("chat_room_id", 0), req.intParam("user_id", 0), req.intParam("professional_id", 0));
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            List<JsonObject> messages = new ArrayList<>();
            if (room != null) {
                int id = room.get("id").getAsInt();
                messages = list(s, "chat_messages", m -> m.get("chat_room_id").getAsInt() == id);
                messages.sort(Comparator.comparing((JsonObject m) -> m.get("create_date").getAsString())
                        .thenComparing(m -> m.get("id").getAsInt()).reversed());
                JsonObject chatRoom = new JsonObject();
                for (String key : new String[]{"id", "tags", "user_id", "professional_id"}) {
                    chatRoom.add(key, room.get(key));
                }
                body.add("chat_room", chatRoom);
                body.addProperty("is_admin", flag(room, "is_admin"));
                body.addProperty("is_blocked", flag(room, "is_blocked"));
                if (flag(room, "is_admin")) {
                    body.add("chat_topics", s.seed.getAsJsonArray("chat_topics").deepCopy());
                }
            }
            body.add("messages", page(messages, req.intParam("page", 0)));
            req.ok(body);
        });
        s.route("POST", "chats/messages/text", req -> addMessage(s, req, req.param("message")));
        s.route("POST", "chats/messages/image", req -> {
            List<byte[]> images = req.files.get("upload_image");
            if (images == null || images.isEmpty() || images.get(0).length == 0) {
                req.ok(BackendServer.error("No image"));
                return;
            }
            addMessage(s, req, "");
        });
        s.route("POST", "chats/topics", req -> {
            JsonObject room = find(s, "chat_rooms", req.intParam("chat_room_id", 0));
            String topic = req.param("topic");
            if (room == null || topic == null || topic.isBlank()) {
                req.ok(BackendServer.error("No such room or topic"));
                return;
            }
            room.addProperty("tags", topic);
            req.ok(message("The topic has been saved"));
        });

        s.route("GET", "message-templates", req -> {
            int pid = req.intParam("professional_id", req.professionalId());
            JsonObject body = new JsonObject();
            body.add("message_templates", array(list(s, "message_templates", t -> t.get("professional_id").getAsInt() == pid)));
            req.ok(body);
        });
        s.route("POST", "message-templates", req -> {
            String text = req.param("message");
            if (text == null || text.isBlank()) {
                req.ok(BackendServer.error("Please type a message"));
                return;
            }
            JsonObject template = new JsonObject();
            template.addProperty("id", nextId(s, "message_templates"));
            template.addProperty("professional_id", req.intParam("professional_id", req.professionalId()));
            template.addProperty("message", text);
            s.seed.getAsJsonArray("message_templates").add(template);
            req.ok(message("The template has been added"));
        });
        s.route("PUT", "message-templates/{id}", req -> {
            JsonObject template = ownTemplate(s, req);
            String text = req.param("message");
            if (template == null || text == null || text.isBlank()) {
                req.ok(BackendServer.error("The template can't be saved"));
                return;
            }
            template.addProperty("message", text);
            req.ok(message("The template has been saved"));
        });
        s.route("DELETE", "message-templates/{id}", req -> {
            JsonObject template = ownTemplate(s, req);
            if (template == null) {
                req.ok(BackendServer.error("No such template"));
                return;
            }
            s.seed.getAsJsonArray("message_templates").remove(template);
            req.ok(message("The template has been deleted"));
        });

        s.route("GET", "bookings", req -> {
            int userId = req.intParam("user_id", 0);
            JsonObject body = new JsonObject();
            body.add("user_places", array(list(s, "user_places", p -> p.get("user_id").getAsInt() == userId)));
            req.ok(body);
        });
        s.route("POST", "professionals/check-available", req -> {
            LocalDateTime start = LocalDate.parse(req.param("cleaning_date")).atTime(LocalTime.parse(req.param("cleaning_time")));
            JsonObject body = new JsonObject();
            boolean overlap = overlaps(s, req.intParam("professional_id", req.professionalId()), start,
                    Double.parseDouble(req.param("work_hour")));
            body.addProperty("error", overlap);
            if (overlap) {
                body.addProperty("error_case", "SELF_BOOKING_OVERLAP");
            }
            req.send(200, body);
        });
        s.route("POST", "professional/orders", req -> {
            LocalDateTime start = LocalDate.parse(req.param("cleaning_date"), DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    .atTime(LocalTime.parse(req.param("cleaning_time")));
            int pid = req.intParam("professional_id", req.professionalId());
            double hours = Double.parseDouble(req.param("work_hour"));
            JsonObject customer = find(s, "customers", req.intParam("user_id", 0));
            JsonObject place = find(s, "user_places", req.intParam("user_place_id", 0));
            if (customer == null || place == null || overlaps(s, pid, start, hours)) {
                req.send(200, BackendServer.error("The job can't be booked at this time"));
                return;
            }
            int id = s.orders.keySet().stream().max(Integer::compare).orElse(0) + 1;
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("professional_id", pid);
            order.add("user_id", customer.get("id"));
            order.add("customer_name", customer.get("name"));
            order.addProperty("service_id", req.intParam("service_id", 1));
            order.add("user_place_id", place.get("id"));
            order.addProperty("province_id", req.intParam("province_id", 0));
            order.addProperty("cleaning_date", start.format(STAMP));
            order.addProperty("start_time", req.param("cleaning_time"));
            order.addProperty("end_time", start.plusMinutes(Math.round(hours * 60)).toLocalTime().toString());
            order.addProperty("work_hour", hours);
            order.addProperty("memo", req.param("memo"));
            order.addProperty("platform", req.param("platform"));
            order.addProperty("status", 1);
            s.orders.put(id, order);
            JsonObject body = new JsonObject();
            body.addProperty("id", id);
            req.ok(body);
        });

        s.route("GET", "professionals/{id}/users", req -> {
            int pid = Integer.parseInt(req.param("id"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject link : list(s, "professional_customers", l -> l.get("professional_id").getAsInt() == pid)) {
                JsonObject user = find(s, "customers", link.get("user_id").getAsInt()).deepCopy();
                user.add("booking_qty", link.get("booking_qty"));
                user.add("is_favorited", link.get("is_favorited"));
                users.add(user);
            }
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("users", page(users, req.intParam("page", 0)));
            req.ok(body);
        });
        s.route("POST", "professionals/{id}/favorites", req -> favorite(s, req, true));
        s.route("DELETE", "professionals/{id}/favorites", req -> favorite(s, req, false));
    }

    /** Stores a text (or uploaded image) message in the room, making the room of that user when 0 and none. */
    private static void addMessage(BackendServer s, Request req, String text) throws java.io.IOException {
        int pid = req.intParam("professional_id", req.professionalId());
        int userId = req.intParam("user_id", 0);
        JsonObject room = room(s, req.intParam("chat_room_id", 0), userId, pid);
        if (room == null && req.intParam("chat_room_id", 0) == 0 && find(s, "customers", userId) != null) {
            room = new JsonObject();
            room.addProperty("id", nextId(s, "chat_rooms"));
            room.addProperty("professional_id", pid);
            room.addProperty("user_id", userId);
            room.addProperty("tags", "");
            s.seed.getAsJsonArray("chat_rooms").add(room);
        }
        if (room == null || flag(room, "is_blocked") || text == null || text.isBlank() && !req.files.containsKey("upload_image")) {
            req.ok(BackendServer.error("The message can't be sent"));
            return;
        }
        int id = nextId(s, "chat_messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.add("chat_room_id", room.get("id"));
        message.addProperty("sender_id", pid);
        message.addProperty("sender_type", "professional");
        message.addProperty("message_type_id", req.intParam("message_type_id", 1));
        message.addProperty("message", text);
        if (req.files.containsKey("upload_image")) {
            message.addProperty("image_sm", s.baseUrl() + "chat-images/" + id + "_sm.jpg");
            message.addProperty("image_xl", s.baseUrl() + "chat-images/" + id + ".jpg");
            message.addProperty("image_bytes", req.files.get("upload_image").get(0).length);
        }
        message.addProperty("create_date", LocalDateTime.now(BackendServer.ZONE).format(STAMP));
        message.addProperty("is_read", 0);
        s.seed.getAsJsonArray("chat_messages").add(message);
        JsonObject body = new JsonObject();
        body.add("chat_room_id", room.get("id"));
        body.add("message", message.deepCopy());
        body.add("user_chat", userChat(s, room));
        req.ok(body);
    }

    private static void favorite(BackendServer s, Request req, boolean value) throws java.io.IOException {
        int pid = Integer.parseInt(req.param("id"));
        int userId = req.intParam("user_id", 0);
        List<JsonObject> links = list(s, "professional_customers",
                l -> l.get("professional_id").getAsInt() == pid && l.get("user_id").getAsInt() == userId);
        if (links.isEmpty()) {
            req.ok(BackendServer.error("No such customer"));
            return;
        }
        links.get(0).addProperty("is_favorited", value);
        req.ok(message(value ? "Added to favourites" : "Removed from favourites"));
    }

    /** Whether a job of hours from start meets one of the professional's stored orders. */
    private static boolean overlaps(BackendServer s, int pid, LocalDateTime start, double hours) {
        LocalDateTime end = start.plusMinutes(Math.round(hours * 60));
        for (JsonObject order : s.orders.values()) {
            if (order.has("professional_id") && order.get("professional_id").getAsInt() == pid && order.has("cleaning_date")
                    && order.has("work_hour") && order.get("cleaning_date").getAsString().length() == 19) {
                LocalDateTime jobStart = LocalDateTime.parse(order.get("cleaning_date").getAsString(), STAMP);
                LocalDateTime jobEnd = jobStart.plusMinutes(Math.round(order.get("work_hour").getAsDouble() * 60));
                if (start.isBefore(jobEnd) && end.isAfter(jobStart)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The room by id, or (id 0) the room of that user and professional; null when none. */
    private static JsonObject room(BackendServer s, int id, int userId, int pid) {
        List<JsonObject> rooms = list(s, "chat_rooms", r -> id != 0 ? r.get("id").getAsInt() == id
                : r.get("user_id").getAsInt() == userId && r.get("professional_id").getAsInt() == pid);
        return rooms.isEmpty() ? null : rooms.get(0);
    }

    /** A room as an inbox row: its user and its newest message. */
    private static JsonObject inbox(BackendServer s, JsonObject room) {
        JsonObject inbox = new JsonObject();
        inbox.add("id", room.get("id"));
        inbox.add("user_chat", userChat(s, room));
        int id = room.get("id").getAsInt();
        list(s, "chat_messages", m -> m.get("chat_room_id").getAsInt() == id).stream()
                .max(Comparator.comparing((JsonObject m) -> m.get("create_date").getAsString()).thenComparing(m -> m.get("id").getAsInt()))
                .ifPresent(last -> {
                    for (String key : new String[]{"message", "message_type_id", "sender_type", "create_date", "is_read"}) {
                        inbox.add(key, last.get(key));
                    }
                });
        return inbox;
    }

    private static JsonObject userChat(BackendServer s, JsonObject room) {
        if (room.has("user_chat")) {
            return room.getAsJsonObject("user_chat").deepCopy();
        }
        JsonObject customer = find(s, "customers", room.get("user_id").getAsInt());
        JsonObject userChat = new JsonObject();
        for (String key : new String[]{"id", "name", "picture"}) {
            userChat.add(key, customer.get(key));
        }
        return userChat;
    }

    private static JsonObject ownTemplate(BackendServer s, Request req) {
        JsonObject template = find(s, "message_templates", Integer.parseInt(req.param("id")));
        return template != null && template.get("professional_id").getAsInt() == req.professionalId() ? template : null;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<JsonObject> list(BackendServer s, String key, Predicate<JsonObject> filter) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray(key)) {
            if (filter.test(e.getAsJsonObject())) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject find(BackendServer s, String key, int id) {
        List<JsonObject> found = list(s, key, o -> o.get("id").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static int nextId(BackendServer s, String key) {
        return list(s, key, o -> true).stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
    }

    private static JsonArray page(List<JsonObject> items, int page) {
        return array(items.subList(Math.min(items.size(), page * LIMIT), Math.min(items.size(), (page + 1) * LIMIT)));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(i -> array.add(i.deepCopy()));
        return array;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }
}
