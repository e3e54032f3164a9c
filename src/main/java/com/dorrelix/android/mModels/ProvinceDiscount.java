/*
 * Holds a discount tied to a province_id and a work_hour value, parsed from JSON by Gson.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProvinceDiscount {
    /**
     * Without an annotation on discount and id, Gson takes their keys from its naming policy,
     * which by default is the field name as written.
     */
    private int discount;
    private int id;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("work_hour")
    private Double workHour;

    public int getDiscount() {
        return this.discount;
    }

    public int getId() {
        return this.id;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public Double getWorkHour() {
        return this.workHour;
    }
}
