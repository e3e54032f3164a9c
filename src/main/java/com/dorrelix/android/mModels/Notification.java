/*
 * Represents one notification entry from JSON: id, title, creation time, message, page URL and
 * read state. The receiver type and notification type are both kept as plain strings. All values
 * are read-only through getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("id")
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

    public Integer getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @SerializedName("title")
    private String title;

    @SerializedName("receiver_type")
    private String receiverType;

    @SerializedName("notification_type")
    private String notificationType;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * isRead is a boxed Integer, so it is null when its key is missing. Unboxing it without a null
     * check throws a NullPointerException.
     */
    @SerializedName("is_read")
    private Integer isRead;

    @SerializedName("message")
    private String message;

    @SerializedName("page_url")
    private String pageUrl;

}
