/*
 * Receives a reply listing Settlement objects with a total, an error flag, a message and a limit.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Settlement;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseSettlement {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("limit")
    private int limit;

    @SerializedName("message")
    private String message;

    @SerializedName("settlements")
    private ArrayList<Settlement> settlements;

    /**
     * A boxed Double read from "total_settlements". It is null, not 0.0, when the key is missing,
     * so unboxing it needs a null check first.
     */
    @SerializedName("total_settlements")
    private Double totalSettlements;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Settlement> getSettlements() {
        return settlements;
    }

    public Double getTotalSettlements() {
        return totalSettlements;
    }

}
