/*
 * Carries a single Purchase, the same model that ResponsePurchase lists, plus a boxed error flag
 * that is null when absent.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import com.google.gson.annotations.SerializedName;

public class ResponsePurchaseDetail {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("purchase")
    private Purchase purchase;

    public Boolean getError() {
        return error;
    }

    public Purchase getPurchase() {
        return purchase;
    }

}
