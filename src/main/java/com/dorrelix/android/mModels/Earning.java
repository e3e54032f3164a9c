package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * isBusiness, cancel and paidStatus are int codes, not booleans, and their values come from the
 * server. Both incomes are boxed and may be null.
 */
public class Earning {

    @c_2("order_id")
    private int orderId;
    @c_2("order_code")
    private String orderCode;
    @c_2("status")
    private int status;
    @c_2("cleaning_date")
    private String cleaningDate;
    @c_2("complete_cleaning_date")
    private String completeCleaningDate;
    @c_2("is_business")
    private int isBusiness;
    @c_2("cancel")
    private int cancel;
    @c_2("professional_income")
    private Double professionalIncome;
    @c_2("purchase_income")
    private Double purchaseIncome;
    @c_2("paid_status")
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
