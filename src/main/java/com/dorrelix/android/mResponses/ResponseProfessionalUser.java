/*
 * Maps a JSON reply listing ProfessionalUser entries, with an error flag, a message and a limit,
 * onto fields that Gson fills by key and plain getters read back.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalUser;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalUser {

    @SerializedName("error")
    private Boolean error;

    /**
     * This is a primitive int, so an absent "limit" key reads as 0 rather than null.
     */
    @SerializedName("limit")
    private int limit;

    @SerializedName("message")
    private String message;

    @SerializedName("users")
    private ArrayList<ProfessionalUser> users;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ProfessionalUser> getUsers() {
        return users;
    }

}
