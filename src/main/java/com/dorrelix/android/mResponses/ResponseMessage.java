/*
 * Binds a chat reply: the message list, the chat topics, the room object and its id, a page limit,
 * admin and blocked flags, plus a text message and an error flag. Gson fills each field under its
 * annotated key, and the getters return the values as parsed.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ChatRoom;
import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mModels.Message;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage {

    @SerializedName("is_admin")
    private boolean isAdmin;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("messages")
    private ArrayList<Message> messages;

    @SerializedName("chat_topics")
    private ArrayList<ChatTopic> chatTopics;

    @SerializedName("limit")
    private int limit;

    @SerializedName("chat_room")
    private ChatRoom chatRoom;

    @SerializedName("is_blocked")
    private boolean isBlocked;

    @SerializedName("message")
    private String message;

    @SerializedName("chat_room_id")
    private int chatRoomId;

    public boolean isAdmin() {
        return isAdmin;
    }

    public Boolean getError() {
        return error;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public ArrayList<ChatTopic> getChatTopics() {
        return chatTopics;
    }

    public int getLimit() {
        return limit;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public String getMessage() {
        return message;
    }

    public int getChatRoomId() {
        return chatRoomId;
    }
}
