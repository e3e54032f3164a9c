/*
 * Holds a QR payment result as parsed from JSON by Gson: amount, status and error codes, an error
 * description, a transaction code and the purchase_id it refers to.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class QrPayment {
    /**
     * The amount is kept as a string, not a number, so it must be parsed before any arithmetic;
     * Double.parseDouble throws NumberFormatException on a non-numeric value. The status and error
     * codes are likewise strings and are compared as text.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_description")
    private String errorDescription;
    @SerializedName("payment_for")
    private String paymentFor;
    @SerializedName("purchase_id")
    private int purchaseId;
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("transaction_code")
    private String transactionCode;

    public String getAmount() {
        return this.amount;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public String getPaymentFor() {
        return this.paymentFor;
    }

    public int getPurchaseId() {
        return this.purchaseId;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getTransactionCode() {
        return this.transactionCode;
    }
}
