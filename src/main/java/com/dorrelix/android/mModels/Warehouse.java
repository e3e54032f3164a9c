/*
 * Gson fills only the warehouse's province id; a missing key gives 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Warehouse {
    @SerializedName("province_id")
    private int provinceId;

    public int getProvinceId() {
        return provinceId;
    }
}
