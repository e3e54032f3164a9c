/*
 * Describes one notification type from JSON: id, names under name_en and name_th, status, a
 * notification count, a receiver type and one nested Notification. Only the count has a setter, so
 * callers can adjust it locally after loading.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class NotificationType {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameTh() {
        return nameTh;
    }

    public int getStatus() {
        return status;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("name_th")
    private String nameTh;

    @SerializedName("status")
    private int status;

    @SerializedName("notification_count")
    private int notificationCount;

    @SerializedName("receiver_type")
    private String receiverType;

    /**
     * This is the class's only mutator, so every other field changes only through deserialization.
     */
    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
    public String getReceiverType() {
        return receiverType;
    }
    /**
     * notification is a single nested object, not a list, and is null when its key is absent.
     */
    public Notification getNotification() {
        return notification;
    }

    @SerializedName("notification")
    private Notification notification;
}
