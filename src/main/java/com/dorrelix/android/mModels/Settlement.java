/*
 * Holds one settlement line parsed by Gson: an amount, a date string, an order code, an optional
 * purchase_id and a remark.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Settlement {
    @SerializedName("amount")
    private Double amount;
    @SerializedName("date")
    private String date;
    @SerializedName("order_code")
    private String orderCode;
    /**
     * Boxed Integer, so a line without purchase_id reads as null rather than 0.
     */
    @SerializedName("purchase_id")
    private Integer purchaseId;
    @SerializedName("remark")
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
