package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderPaymentFailure;

import tl.c_2;

/**
 * Holds the confirm result as a raw string plus an optional orderPaymentFailure. That object may
 * be null, so test it before reading.
 */
public class ResponseConfirmOrder {

    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    @c_2("confirm_result")
    private String confirmResult; //Confirm result

    @c_2("order_payment_failure")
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
