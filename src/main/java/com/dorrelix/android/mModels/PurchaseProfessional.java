/*
 * Links a professional_income amount to a nested Purchase, parsed by Gson. Because Purchase can
 * hold a PurchaseProfessional in turn, the nesting depth follows the JSON.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PurchaseProfessional {
    @SerializedName("id")
    private int id;
    @SerializedName("professional_income")
    private Double professionalIncome;
    @SerializedName("purchase")
    private Purchase purchase;

    public int getId() {
        return this.id;
    }

    public Double getProfessionalIncome() {
        return this.professionalIncome;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }
}
