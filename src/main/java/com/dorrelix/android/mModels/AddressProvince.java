/*
 * A province read by Gson from JSON, giving its id and Thai name; missing keys leave 0 and null.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class AddressProvince {
    @SerializedName("id")
    private int id;
    @SerializedName("name_th")
    private String nameTh;

    public int getId() {
        return id;
    }

    public String getNameTh() {
        return nameTh;
    }
}
