/*
 * Gson fills the id, Thai name and work hours, but only the Thai name has a getter.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PlaceSize {
    @SerializedName("id")
    private int id;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("work_hour")
    private Double workHour;

    public String getNameTh() {
        return nameTh;
    }
}
