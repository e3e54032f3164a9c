/*
 * Gson model of a chat room that links a user and a professional by id, with a tags string; all
 * fields are read-only.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ChatRoom {

    @SerializedName("id")
    private int id;
    @SerializedName("tags")
    private String tags;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("professional_id")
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
