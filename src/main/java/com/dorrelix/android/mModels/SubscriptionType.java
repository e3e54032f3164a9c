/*
 * Describes a subscription type parsed by Gson: names, a num_per_month count and a discount.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class SubscriptionType {
    /**
     * Boxed Integer, so a type without a discount gives null, not 0; unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("discount")
    private Integer discount;
    @SerializedName("id")
    private int id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("num_per_month")
    private int numPerMonth;

    public Integer getDiscount() {
        return this.discount;
    }

    public int getId() {
        return this.id;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getNameTh() {
        return this.nameTh;
    }

    public int getNumPerMonth() {
        return this.numPerMonth;
    }
}
