/*
 * Models one chat message from JSON: room and sender ids, sender type, message type id, text,
 * small and extra-large image URLs, creation date, read flag and an admin name. Most fields have
 * getter and setter pairs. isRead and adminName have only getters, so they change only through
 * deserialization.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Message {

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

    @SerializedName("is_read")
    private int isRead;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("id")
    private int id;

    public int getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    /**
     * chatRoomId and senderId are ints, so a missing key reads as 0. That cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("chat_room_id")
    private int chatRoomId;


    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    @SerializedName("sender_id")
    private int senderId;

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    @SerializedName("sender_type")
    private String senderType;

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    /**
     * messageTypeId is a raw int code. This class attaches no meaning to its values.
     */
    @SerializedName("message_type_id")
    private int messageTypeId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    private String message;

    public String getImageSm() {
        return imageSm;
    }

    public void setImageSm(String imageSm) {
        this.imageSm = imageSm;
    }

    /**
     * The image URLs are plain strings and stay null when their keys are absent. Nothing here
     * loads or checks them.
     */
    @SerializedName("image_sm")
    private String imageSm;

    public String getImageXl() {
        return imageXl;
    }

    public void setImageXl(String imageXl) {
        this.imageXl = imageXl;
    }

    @SerializedName("image_xl")
    private String imageXl;

    public String getAdminName() {
        return adminName;
    }

    @SerializedName("admin_name")
    private String adminName;
}
