/*
 * Holds one entry of an order's book_more_hours list as Gson reads it from JSON; it has getters
 * and no setters, so values stay as parsed.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OrderAdditionalHours {
    @SerializedName("id")
    private int id;
    @SerializedName("omise_charge_id")
    private String omiseChargeId;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("paid_status")
    private int paidStatus;

    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    @SerializedName("professional_income")
    private Double professionalIncome;

    /**
     * is_declined arrives as an int, so a missing key and a JSON 0 both read as 0.
     */
    public int getIsDeclined() {
        return isDeclined;
    }

    @SerializedName("is_declined")
    private int isDeclined;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("status")
    private int status;
    /**
     * cancel and canceled are two distinct keys held in two fields and read by getCancel and
     * getCanceled; neither is derived from the other.
     */
    @SerializedName("cancel")
    private int cancel;
    @SerializedName("canceled")
    private int canceled;
    @SerializedName("work_hour")
    private Double workHour;
    @SerializedName("total_price")
    private Double totalPrice;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("sender_type")
    private String senderType;
    /**
     * Integer, so getHasPaymentFailure returns null when the key is absent, which differs from a
     * sent 0.
     */
    @SerializedName("has_payment_failure")
    private Integer hasPaymentFailure;

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public Double getWorkHour() {
        return workHour;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getId() {
        return id;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public String getOmiseChargeId() {
        return omiseChargeId;
    }

    public int getCancel() {
        return cancel;
    }

    public int getCanceled() {
        return canceled;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Integer getHasPaymentFailure() {
        return hasPaymentFailure;
    }
}
