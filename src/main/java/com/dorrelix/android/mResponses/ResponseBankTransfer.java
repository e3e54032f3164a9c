/*
 * Wraps the reply to a bank transfer request, returning the result flag, a message and the
 * BankTransfer details.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.BankTransfer;

import com.google.gson.annotations.SerializedName;

public class ResponseBankTransfer {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //result message

    /**
     * Null when the server omits "bank_transfer".
     */
    @SerializedName("bank_transfer")
    private BankTransfer bankTransfer; //Bank transfer

    public BankTransfer getBankTransfer() {
        return bankTransfer;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
