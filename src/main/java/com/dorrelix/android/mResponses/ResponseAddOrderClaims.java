package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseAddOrderClaims {
    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    /**
     * Primitive int, so an id of 0 cannot be told apart from an absent claim id.
     */
    @c_2("id")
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
