// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// service that Google Play services wakes with each push. deliver(...) plays the platform's part: it
// hands a push with the given data to a running instance of the app's service, as FCM does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Delivers a push whose payload is the given data map to the (created) service. */
    public static void deliver(FirebaseMessagingService service, Map<String, String> data) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        service.onMessageReceived(new RemoteMessage(extras));
    }
}
