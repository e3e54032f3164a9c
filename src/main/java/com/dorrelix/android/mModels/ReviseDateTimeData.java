/*
 * Carries a cleaning_date, create_date, order_id, sender_type and status. Unlike most models here
 * it has a setter for every field, so it can be built in code as well as parsed by Gson; any field
 * left unset keeps null for strings or 0 for ints.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ReviseDateTimeData {
    @SerializedName("cleaning_date")
    private String cleaningDate;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("sender_type")
    private String senderType;
    /**
     * Without an annotation, Gson names this key by its naming policy, which by default is status.
     */
    private int status;

    public String getCleaningDate() {
        return this.cleaningDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public String getSenderType() {
        return this.senderType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCleaningDate(String cleaningDate) {
        this.cleaningDate = cleaningDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
