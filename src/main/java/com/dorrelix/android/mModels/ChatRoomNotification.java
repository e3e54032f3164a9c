package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * chatRoomId defaults to 0 when absent. message and userChat may be null.
 */
public class ChatRoomNotification {
    @c_2("message")
    private Message message;
    @c_2("chat_room_id")
    private int chatRoomId;
    @c_2("activity")
    private String activity;
    @c_2("user_chat")
    private UserChat userChat;

    public String getActivity() {
        return activity;
    }

    public int getChatRoomId() {
        return chatRoomId;
    }

    public Message getMessage() {
        return message;
    }

    public UserChat getUserChat() {
        return userChat;
    }
}
