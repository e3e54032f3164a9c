package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import tl.c_2;

/**
 * Purchase result. purchase is an object reference and may be null, so check error and purchase
 * before use.
 */
public class ResponseAddPurchase {
    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("purchase")
    private Purchase purchase;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
