/*
 * Wraps the reply to a purchase request, returning the result flag, a message and the created
 * Purchase.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Purchase;

import com.google.gson.annotations.SerializedName;

public class ResponseAddPurchase {
    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Null when "purchase" is absent from the reply.
     */
    @SerializedName("purchase")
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
