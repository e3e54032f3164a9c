// Stands in for the backend's push endpoint (part of BackendServer): a test notification sent through FCM to the
// device token a professional logged in with. FCM itself is not here, so each push goes to an outbox kept per
// token (the seed key "push_outbox", made here), which a test reads host-side and hands to the app's messaging
// service as the platform would.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushApi {
    static void register(BackendServer s) {
        s.seed.add("push_outbox", new JsonObject());
        s.route("GET", "notifications/test-notification", req -> {
            String token = req.param("fcm_token");
            if (token == null || !token.equals(s.fcmTokens.get(req.professionalId()))) {
                req.fail(200, "This device token is not registered");
                return;
            }
            JsonObject push = new JsonObject();
            push.addProperty("flag", "12");
            push.addProperty("title", "Test notification");
            push.addProperty("message", "Notifications reach this device.");
            JsonObject outbox = s.seed.getAsJsonObject("push_outbox");
            if (!outbox.has(token)) {
                outbox.add(token, new JsonArray());
            }
            outbox.getAsJsonArray(token).add(push);
            req.ok(new JsonObject());
        });
    }

    /** The pushes sent to the token, host-side, each as the data map FCM delivers. */
    public static List<Map<String, String>> outbox(BackendServer s, String token) {
        List<Map<String, String>> pushes = new ArrayList<>();
        JsonObject outbox = s.seed.getAsJsonObject("push_outbox");
        if (outbox.has(token)) {
            for (JsonElement push : outbox.getAsJsonArray(token)) {
                Map<String, String> data = new LinkedHashMap<>();
                push.getAsJsonObject().entrySet().forEach(e -> data.put(e.getKey(), e.getValue().getAsString()));
                pushes.add(data);
            }
        }
        return pushes;
    }
}
