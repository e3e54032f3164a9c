/*
 * Gson model of the earnings for one order. It holds the order's code, id and dates, its status
 * and flag fields as ints, and the professional and purchase incomes.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Earning {

    @SerializedName("order_id")
    private int orderId;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("status")
    private int status;
    @SerializedName("cleaning_date")
    private String cleaningDate;
    @SerializedName("complete_cleaning_date")
    private String completeCleaningDate;
    /**
     * Stored as ints, not booleans, so callers compare numbers here and on cancel, paidStatus and
     * status. Each reads 0 when its key is missing.
     */
    @SerializedName("is_business")
    private int isBusiness;
    @SerializedName("cancel")
    private int cancel;
    /**
     * Both incomes are Doubles that stay null when absent, so any sum over them has to check for
     * null first.
     */
    @SerializedName("professional_income")
    private Double professionalIncome;
    @SerializedName("purchase_income")
    private Double purchaseIncome;
    @SerializedName("paid_status")
    private int paidStatus;

    public int getCancel() {
        return cancel;
    }

    public String getCleaningDate() {
        return cleaningDate;
    }

    public String getCompleteCleaningDate() {
        return completeCleaningDate;
    }

    public int getIsBusiness() {
        return isBusiness;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    public Double getPurchaseIncome() {
        return purchaseIncome;
    }

    public int getStatus() {
        return status;
    }
}
