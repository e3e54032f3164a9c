package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderAdditionalHours;

import tl.c_2;

/**
 * Result of adding extra hours. orderAdditionalHours may be null, so check it before use.
 */
public class ResponseAddOrderAdditionalHours {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //Result message

    @c_2("order_additional_hours")
    private OrderAdditionalHours orderAdditionalHours; //Order additional hours detail

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public OrderAdditionalHours getOrderAdditionalHours() {
        return orderAdditionalHours;
    }
}
