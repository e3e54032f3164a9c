/*
 * Binds the reply to a newly sent message: the room id, the message object, the user chat and an
 * error flag.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mModels.UserChat;

import com.google.gson.annotations.SerializedName;

public class ResponseNewMessage {

    @SerializedName("chat_room_id")
    private int chatRoomId;

    @SerializedName("message")
    private Message message;

    @SerializedName("user_chat")
    private UserChat userChat;

    @SerializedName("error")
    private Boolean error;

    public int getChatRoomId() {
        return chatRoomId;
    }

    public Message getMessage() {
        return message;
    }

    public UserChat getUserChat() {
        return userChat;
    }

    public Boolean getError() {
        return error;
    }
}
