package com.dorrelix.android.mResponses;

import tl.c_2;

/**
 * Minimal result holding only error and message. error may be null.
 */
public class ResponseBasic {

    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //result message

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
