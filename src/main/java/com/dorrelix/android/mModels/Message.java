package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Accessors precede their fields. Java resolves them regardless of declaration order.
 */
public class Message {

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @c_2("create_date")
    private String createDate;

    /**
     * isRead has no setter, unlike most fields here, so it keeps its first value.
     */
    public int getIsRead() {
        return isRead;
    }

    @c_2("is_read")
    private int isRead;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @c_2("id")
    private int id;

    /**
     * chatRoomId and senderId are primitive ints, so an absent value reads 0 and cannot be told
     * from a real 0.
     */
    public int getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    @c_2("chat_room_id")
    private int chatRoomId;


    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    @c_2("sender_id")
    private int senderId;

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    @c_2("sender_type")
    private String senderType;

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    @c_2("message_type_id")
    private int messageTypeId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @c_2("message")
    private String message;

    /**
     * imageSm and imageXl are independent strings. Either, or both, can be null whatever message
     * holds.
     */
    public String getImageSm() {
        return imageSm;
    }

    public void setImageSm(String imageSm) {
        this.imageSm = imageSm;
    }

    @c_2("image_sm")
    private String imageSm;

    public String getImageXl() {
        return imageXl;
    }

    public void setImageXl(String imageXl) {
        this.imageXl = imageXl;
    }

    @c_2("image_xl")
    private String imageXl;

    /**
     * Read-only like isRead. Returns null when no admin name is present.
     */
    public String getAdminName() {
        return adminName;
    }

    @c_2("admin_name")
    private String adminName;
}
