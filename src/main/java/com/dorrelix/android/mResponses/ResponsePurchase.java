package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import java.util.ArrayList;

import tl.c_2;

public class ResponsePurchase {

    @c_2("error")
    private Boolean error;

    /**
     * Primitive int: reads 0 when never set, which cannot be told apart from an explicit zero.
     */
    @c_2("limit")
    private int limit;

    @c_2("purchases")
    private ArrayList<Purchase> purchases;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<Purchase> getPurchases() {
        return purchases;
    }

}
