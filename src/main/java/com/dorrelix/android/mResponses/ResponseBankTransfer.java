package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.BankTransfer;

import tl.c_2;

/**
 * Bank transfer result. bankTransfer may be null, and error is a Boolean that can itself be null.
 */
public class ResponseBankTransfer {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //result message

    @c_2("bank_transfer")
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
