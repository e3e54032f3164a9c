/*
 * Gson model of a bank transfer linked to a purchase, with read-only fields filled from JSON.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class BankTransfer {
    @SerializedName("id")
    private int id;
    @SerializedName("purchase_id")
    private int purchaseId;
    /**
     * Boxed, so it stays null when the JSON has no amount, while the int ids read 0.
     */
    @SerializedName("transfer_amount")
    private Double transferAmount;
    @SerializedName("transfer_date")
    private String transferDate;

    public int getId() {
        return id;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public String getTransferDate() {
        return transferDate;
    }
}
