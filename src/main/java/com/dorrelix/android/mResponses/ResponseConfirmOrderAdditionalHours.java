package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderAdditionalHours;

import tl.c_2;

public class ResponseConfirmOrderAdditionalHours {
    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    @c_2("confirm_action")
    private String confirmAction; //Confirm action

    /**
     * workHour and payoutAmount are boxed Doubles that may be null. They are floating point, so
     * 0.1 + 0.2 gives 0.30000000000000004, not exactly 0.3.
     */
    @c_2("work_hour")
    private Double workHour; //Work hour

    @c_2("payout_amount")
    private Double payoutAmount; //Payout amount

    @c_2("order_additional_hours")
    private OrderAdditionalHours orderAdditionalHours; //Order additional hours detail

    public String getConfirmAction() {
        return confirmAction;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public OrderAdditionalHours getOrderAdditionalHours() {
        return orderAdditionalHours;
    }

    public Double getPayoutAmount() {
        return payoutAmount;
    }

    public Double getWorkHour() {
        return workHour;
    }
}
