package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import tl.c_2;

public class ResponsePurchaseDetail {

    @c_2("error")
    private Boolean error;

    @c_2("purchase")
    private Purchase purchase;

    public Boolean getError() {
        return error;
    }

    /**
     * A single purchase that may be null when never set; check before use.
     */
    public Purchase getPurchase() {
        return purchase;
    }

}
