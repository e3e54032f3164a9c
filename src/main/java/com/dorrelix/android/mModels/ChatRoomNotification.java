/*
 * Gson model of a chat-room event: the room id, an activity string, and nested Message and
 * UserChat objects parsed from the same JSON.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ChatRoomNotification {
    @SerializedName("message")
    private Message message;
    @SerializedName("chat_room_id")
    private int chatRoomId;
    @SerializedName("activity")
    private String activity;
    @SerializedName("user_chat")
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
