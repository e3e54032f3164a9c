/*
 * Receives a reply with an error flag, a message and the "picture" value as a plain String.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateProfessionalPicture {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * This is null when the key is missing.
     */
    @SerializedName("picture")
    private String picture;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

}
