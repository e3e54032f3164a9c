/*
 * Holds one payment failure record read by Gson from JSON, tying an order and a professional to a
 * failure code, message, status and count; it exposes only getters, so every value stays as
 * parsed.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentFailure {
    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("failure_code")
    private String failureCode;
    @SerializedName("status")
    private int status;
    /**
     * A primitive int, so a record with no failure_count key reads as 0.
     */
    @SerializedName("failure_count")
    private int failureCount;
    @SerializedName("failure_message")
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
