/*
 * Wraps the reply to filing an order claim: result flag, message and the new claim id.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddOrderClaims {
    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    /**
     * Left at 0 when the key is missing.
     */
    @SerializedName("id")
    private int id; //Order claim id

    public Boolean getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
