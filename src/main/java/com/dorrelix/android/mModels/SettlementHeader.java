/*
 * Holds a total_settlement amount from JSON that can also be set in code; the boxed Double is null
 * when the key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class SettlementHeader {
    @SerializedName("total_settlement")
    private Double totalSettlement;

    public Double getTotalSettlement() {
        return this.totalSettlement;
    }

    public void setTotalSettlement(Double totalSettlement) {
        this.totalSettlement = totalSettlement;
    }
}
