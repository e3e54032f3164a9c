package com.dorrelix.android.mModels;

import tl.c_2;

public class QrPayment {
    /**
     * amount is a String, not a number, so it needs parsing before any arithmetic; an unset
     * purchaseId reads as 0.
     */
    @c_2("amount")
    private String amount;
    @c_2("error_code")
    private String errorCode;
    @c_2("error_description")
    private String errorDescription;
    @c_2("payment_for")
    private String paymentFor;
    @c_2("purchase_id")
    private int purchaseId;
    /**
     * statusCode and errorCode are Strings, so they are compared as text.
     */
    @c_2("status_code")
    private String statusCode;
    @c_2("transaction_code")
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
