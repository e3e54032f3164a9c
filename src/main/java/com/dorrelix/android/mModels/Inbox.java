/*
 * Models one inbox entry: the chat it belongs to, a message text and type id, the sender type, a
 * creation date, an int read flag and a notification category. @SerializedName binds each field to
 * its JSON key, and each field sits below its getter and setter, which has no effect on binding.
 * The all-arguments constructor lets code build an entry without JSON.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Inbox {

    /**
     * Takes all eight fields in order, and the class declares no no-argument constructor.
     */
    public Inbox(int id, UserChat userChat, String message, int messageTypeId,
                 String senderType, String createDate, int isRead, NotificationType notificationType) {
        this.id = id;
        this.userChat = userChat;
        this.message = message;
        this.messageTypeId = messageTypeId;
        this.senderType = senderType;
        this.createDate = createDate;
        this.isRead = isRead;
        this.notificationType = notificationType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("id")
    private int id;

    public UserChat getUserChat() {
        return userChat;
    }

    public void setUserChat(UserChat userChat) {
        this.userChat = userChat;
    }

    /**
     * userChat and notificationType are nested objects and stay null when their keys are missing.
     */
    @SerializedName("user_chat")
    private UserChat userChat;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    private String message;

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    @SerializedName("message_type_id")
    private int messageTypeId;


    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    @SerializedName("sender_type")
    private String senderType;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @SerializedName("create_date")
    private String createDate;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * isRead is an int flag rather than a boolean, and it reads as 0 when the JSON omits it.
     */
    @SerializedName("is_read")
    private int isRead;

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    @SerializedName("notification_type")
    private NotificationType notificationType;
}
