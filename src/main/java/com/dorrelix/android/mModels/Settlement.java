package com.dorrelix.android.mModels;

import tl.c_2;

public class Settlement {
    @c_2("amount")
    private Double amount;
    @c_2("date")
    private String date;
    @c_2("order_code")
    private String orderCode;
    /**
     * purchaseId is boxed and may be null, so a settlement need not point at a purchase; unboxing
     * a null throws NullPointerException.
     */
    @c_2("purchase_id")
    private Integer purchaseId;
    @c_2("remark")
    private String remark;

    public Double getAmount() {
        return this.amount;
    }

    public String getDate() {
        return this.date;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public Integer getPurchaseId() {
        return this.purchaseId;
    }

    public String getRemark() {
        return this.remark;
    }
}
