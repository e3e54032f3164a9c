package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseRequestOtp {

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("tel_verification_code")
    private String telVerificationCode;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Kept as a String, so any leading zeros in the code are preserved.
     */
    public String getTelVerificationCode() {
        return telVerificationCode;
    }

}
