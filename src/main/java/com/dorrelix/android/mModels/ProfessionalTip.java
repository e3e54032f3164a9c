/*
 * Records one ProfessionalTip as Gson reads it, tied to an order, a user and a professional. It
 * holds the amount, a separate professionalIncome value, a paid status and creation and payment
 * timestamps.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalTip {
    /**
     * Nullable Double; this class does not derive professionalIncome from it, so each value is
     * only what the JSON supplied.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int orderId;
    /**
     * Raw timestamp string, null when the key is absent.
     */
    @SerializedName("paid_at")
    private String paidAt;
    /**
     * Primitive int, so a missing paid_status reads as 0.
     */
    @SerializedName("paid_status")
    private int paidStatus;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("professional_income")
    private Double professionalIncome;
    @SerializedName("user_id")
    private int userId;

    public Double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    public int getUserId() {
        return userId;
    }
}
