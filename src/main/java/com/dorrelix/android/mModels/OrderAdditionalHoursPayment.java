/*
 * Holds the paid_status and payment_method Gson reads from JSON; an absent paid_status reads as 0
 * and an absent payment_method as null.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OrderAdditionalHoursPayment {
    @SerializedName("paid_status")
    private int paidStatus;
    @SerializedName("payment_method")
    private String paymentMethod;

    public int getPaidStatus() {
        return paidStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
