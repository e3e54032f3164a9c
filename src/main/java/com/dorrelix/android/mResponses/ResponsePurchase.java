/*
 * Receives a reply listing Purchase objects with an error flag and an int limit.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponsePurchase {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("limit")
    private int limit;

    @SerializedName("purchases")
    private ArrayList<Purchase> purchases;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns the deserialised list itself, so a change made by one caller is seen by every later
     * caller of this getter.
     */
    public ArrayList<Purchase> getPurchases() {
        return purchases;
    }

}
