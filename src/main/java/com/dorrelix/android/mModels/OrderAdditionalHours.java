package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * One record of extra hours, linked to its order only by orderId. cancel and canceled are separate
 * fields, and neither is derived from the other.
 */
public class OrderAdditionalHours {
    @c_2("id")
    private int id;
    @c_2("omise_charge_id")
    private String omiseChargeId;
    @c_2("order_id")
    private int orderId;
    @c_2("paid_status")
    private int paidStatus;

    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    @c_2("professional_income")
    private Double professionalIncome;

    public int getIsDeclined() {
        return isDeclined;
    }

    /**
     * An int, not a boolean; it reads 0 until set.
     */
    @c_2("is_declined")
    private int isDeclined;
    @c_2("payment_method")
    private String paymentMethod;
    @c_2("status")
    private int status;
    @c_2("cancel")
    private int cancel;
    @c_2("canceled")
    private int canceled;
    /**
     * workHour and totalPrice are Double and may be null. Check them before doing arithmetic.
     */
    @c_2("work_hour")
    private Double workHour;
    @c_2("total_price")
    private Double totalPrice;
    @c_2("created_at")
    private String createdAt;
    @c_2("sender_type")
    private String senderType;
    /**
     * Integer, so null and 0 are two different states.
     */
    @c_2("has_payment_failure")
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
