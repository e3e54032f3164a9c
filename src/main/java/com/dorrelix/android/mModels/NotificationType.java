package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Only notificationCount has a setter, so the count can change after creation while every other
 * field stays fixed.
 */
public class NotificationType {

    @c_2("id")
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

    @c_2("name_en")
    private String nameEn;

    @c_2("name_th")
    private String nameTh;

    @c_2("status")
    private int status;

    @c_2("notification_count")
    private int notificationCount;

    @c_2("receiver_type")
    private String receiverType;

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
    public String getReceiverType() {
        return receiverType;
    }
    /**
     * The nested Notification may be null, so check it before reading its fields.
     */
    public Notification getNotification() {
        return notification;
    }

    @c_2("notification")
    private Notification notification;
}
