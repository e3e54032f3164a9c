package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * notificationType is a plain String here, separate from the NotificationType class. This code
 * does not link the two.
 */
public class Notification {

    @c_2("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Boxed Integer: null means unset, and unboxing it throws NullPointerException.
     */
    public Integer getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @c_2("title")
    private String title;

    @c_2("receiver_type")
    private String receiverType;

    @c_2("notification_type")
    private String notificationType;

    @c_2("created_at")
    private String createdAt;

    @c_2("is_read")
    private Integer isRead;

    @c_2("message")
    private String message;

    @c_2("page_url")
    private String pageUrl;

}
