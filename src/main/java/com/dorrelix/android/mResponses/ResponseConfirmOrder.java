/*
 * Wraps the reply to confirming an order. It has the result flag and message, a confirm result
 * string, and OrderPaymentFailure details when payment fails.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderPaymentFailure;

import com.google.gson.annotations.SerializedName;

public class ResponseConfirmOrder {

    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    /**
     * A plain string whose possible values are decided by the server.
     */
    @SerializedName("confirm_result")
    private String confirmResult; //Confirm result

    /**
     * Null unless the reply includes "order_payment_failure".
     */
    @SerializedName("order_payment_failure")
    private OrderPaymentFailure orderPaymentFailure; //Order payment failure detail

    public String getConfirmResult() {
        return confirmResult;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public OrderPaymentFailure getOrderPaymentFailure() {
        return orderPaymentFailure;
    }
}
