package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * All ids are primitive ints, so a missing key reads as 0, not null.
 */
public class ChatRoom {

    @c_2("id")
    private int id;
    @c_2("tags")
    private String tags;
    @c_2("user_id")
    private int userId;
    @c_2("professional_id")
    private int professionalId;

    public int getId() {
        return id;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public String getTags() {
        return tags;
    }

    public int getUserId() {
        return userId;
    }
}
