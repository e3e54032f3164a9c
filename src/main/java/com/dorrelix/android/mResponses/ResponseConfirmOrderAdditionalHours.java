/*
 * Wraps the reply to confirming extra hours on an order. It has the result flag and message, the
 * action taken, the new work hours, a payout amount and the OrderAdditionalHours record.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderAdditionalHours;

import com.google.gson.annotations.SerializedName;

public class ResponseConfirmOrderAdditionalHours {
    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    /**
     * Kept as a raw string, and this class does not check it.
     */
    @SerializedName("confirm_action")
    private String confirmAction; //Confirm action

    /**
     * Work hours and payout amount are Double wrappers, so either is null when its key is missing.
     */
    @SerializedName("work_hour")
    private Double workHour; //Work hour

    @SerializedName("payout_amount")
    private Double payoutAmount; //Payout amount

    /**
     * Null when the reply carries no "order_additional_hours" object.
     */
    @SerializedName("order_additional_hours")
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
