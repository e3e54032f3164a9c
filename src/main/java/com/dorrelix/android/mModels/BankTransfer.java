package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * transferAmount is a boxed Double, so it is null when absent. The int ids default to 0.
 */
public class BankTransfer {
    @c_2("id")
    private int id;
    @c_2("purchase_id")
    private int purchaseId;
    @c_2("transfer_amount")
    private Double transferAmount;
    @c_2("transfer_date")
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
