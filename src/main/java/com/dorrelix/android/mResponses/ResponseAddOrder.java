/*
 * Wraps the server reply to placing an order. It has the result flag and message, the new order
 * id, whether the booking is instant, and a failure code for rejected orders.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddOrder {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //Result message

    /**
     * Stays 0 when the reply omits it, for example alongside an error.
     */
    @SerializedName("id")
    private int id; //Order id

    /**
     * A primitive boolean, so an absent key reads as false.
     */
    @SerializedName("is_instant_booking")
    private boolean isInstantBooking;

    @SerializedName("failure_code")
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
