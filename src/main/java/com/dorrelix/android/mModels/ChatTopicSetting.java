/*
 * Gson model of a per-room topic setting. isDisplayed is its only writable field, through
 * setDisplayed, so it can be toggled locally after parsing.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ChatTopicSetting {
    @SerializedName("tags")
    private String tags;
    @SerializedName("chat_room_id")
    private int chatRoomId;
    @SerializedName("is_displayed")
    private boolean isDisplayed;

    public int getChatRoomId() {
        return chatRoomId;
    }

    public String getTags() {
        return tags;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

}
