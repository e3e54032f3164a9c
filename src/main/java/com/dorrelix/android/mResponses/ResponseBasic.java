/*
 * Carries only an error flag and message, for replies that return no further data.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseBasic {

    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //result message

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
