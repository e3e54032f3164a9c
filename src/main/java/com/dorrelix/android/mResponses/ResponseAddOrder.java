package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseAddOrder {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //Result message

    /**
     * Primitive int, so a missing order id reads as 0.
     */
    @c_2("id")
    private int id; //Order id

    /**
     * Primitive boolean, so absent reads as false. Its getter is isInstantBooking.
     */
    @c_2("is_instant_booking")
    private boolean isInstantBooking;

    @c_2("failure_code")
    private String failureCode; //Failure code

    public Boolean getError() {
        return error;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isInstantBooking() {
        return isInstantBooking;
    }
}
