/*
 * Static setters write straight into `MyFirebaseMessagingService`'s package-private injected
 * fields, with no checks. Passing null clears the field.
 */
package com.dorrelix.android;

import app.answer.OrderRepository;
import app.notify.NotificationDismisser;

// Assigns the injected dependencies of MyFirebaseMessagingService.
public abstract class FirebaseMessagingInjector {

    public static void setChatHandler(MyFirebaseMessagingService service, NotificationDismisser handler) {
        service.chatHandler = handler;
    }

    public static void setNotificationHandler(MyFirebaseMessagingService service, OrderRepository handler) {
        service.notificationHandler = handler;
    }

}
