package com.dorrelix.android.mModels;

import tl.c_2;

public class ChatTopicSetting {
    @c_2("tags")
    private String tags;
    @c_2("chat_room_id")
    private int chatRoomId;
    @c_2("is_displayed")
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

    /**
     * The only mutable field here. Changing it affects this object only.
     */
    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

}
