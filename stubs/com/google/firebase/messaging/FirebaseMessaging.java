// Stands in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), whose token and
// topics live on a device with Google services and on Google's servers, which the host lacks.
// The registration token is issued once, as a device gets one at its first registration, and kept
// for the life of the process; topic subscriptions are kept as the server would keep them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A token in FCM's shape: installation id, ":APA91b", then the registration part. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = randomPart(16) + ":APA91b" + randomPart(100);
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    private static String randomPart(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
