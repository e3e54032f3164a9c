/*
 * Receives a reply with an action string, an error flag and a message. Each reads as null when its
 * key is absent.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateProfessionalDistrict {

    @SerializedName("action")
    private String action;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    public String getAction() {
        return action;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

}
