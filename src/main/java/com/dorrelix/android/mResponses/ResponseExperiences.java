/*
 * Binds a page of experiences with its limit, a message and an error flag from JSON; the getters
 * only expose the parsed values.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Experience;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseExperiences {

    @SerializedName("limit")
    private int limit;

    @SerializedName("experiences")
    private ArrayList<Experience> experiences;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;

    public int getLimit() {
        return limit;
    }

    public ArrayList<Experience> getExperiences() {
        return experiences;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }
}
