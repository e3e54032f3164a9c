package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * No setters and no constructor arguments, so this class's own methods never change a value.
 * failureCount and status read 0 until set.
 */
public class OrderPaymentFailure {
    @c_2("id")
    private int id;
    @c_2("order_id")
    private int orderId;
    @c_2("professional_id")
    private int professionalId;
    @c_2("failure_code")
    private String failureCode;
    @c_2("status")
    private int status;
    @c_2("failure_count")
    private int failureCount;
    @c_2("failure_message")
    private String failureMessage;

    public String getFailureCode() {
        return failureCode;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public int getStatus() {
        return status;
    }
}
