package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Wraps a NotificationType object and a receiverType string, and both getters may return null.
 */
public class NotificationNotification {

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public String getReceiverType() {
        return receiverType;
    }

    @c_2("notification_type")
    private NotificationType notificationType;

    @c_2("receiver_type")
    private String receiverType;

}
