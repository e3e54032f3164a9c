/*
 * Wraps the reply to adding extra hours to an order, returning the result flag, a message and the
 * resulting OrderAdditionalHours.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderAdditionalHours;

import com.google.gson.annotations.SerializedName;

public class ResponseAddOrderAdditionalHours {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //Result message

    /**
     * Null when the server sends no "order_additional_hours" object.
     */
    @SerializedName("order_additional_hours")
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
