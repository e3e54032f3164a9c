/*
 * Wraps the reply to declining an order, returning the result flag, a message and the
 * DeclinedOrderData.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.DeclinedOrderData;

import com.google.gson.annotations.SerializedName;

public class ResponseDeclineOrder {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //result message

    /**
     * Null when "declined_order_data" is missing.
     */
    @SerializedName("declined_order_data")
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
