package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.DeclinedOrderData;

import tl.c_2;

public class ResponseDeclineOrder {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //result message

    /**
     * declinedOrderData is a nested reference and may be null. error is a Boolean that may also be
     * null.
     */
    @c_2("declined_order_data")
    private DeclinedOrderData declinedOrderData; //Declined order data

    public DeclinedOrderData getDeclinedOrderData() {
        return declinedOrderData;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
