/*
 * Receives a reply with an error flag, a message and the string found under
 * "tel_verification_code".
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseRequestOtp {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Stored as a String, so a code sent as text keeps any leading zeros.
     */
    @SerializedName("tel_verification_code")
    private String telVerificationCode;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTelVerificationCode() {
        return telVerificationCode;
    }

}
