/*
 * Holds one training-center holiday that Gson reads from JSON by the keys id, date and remark. It
 * has no setters, and the date is kept as the raw string it arrived as.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class TrainingCenterHoliday {
    @SerializedName("id")
    private int id; //Center holiday id

    @SerializedName("date")
    private String date; //Date

    @SerializedName("remark")
    private String remark; //Remark

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }
}
