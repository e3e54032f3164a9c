/*
 * Pairs a nested NotificationType object with a receiver type string. Both are read-only and are
 * null when their JSON keys are absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class NotificationNotification {

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public String getReceiverType() {
        return receiverType;
    }

    @SerializedName("notification_type")
    private NotificationType notificationType;

    @SerializedName("receiver_type")
    private String receiverType;

}
