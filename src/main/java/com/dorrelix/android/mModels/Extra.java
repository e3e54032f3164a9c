/*
 * An add-on read by Gson. Its work hours are a boxed Double, so a missing work_hour stays null
 * rather than 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Extra {
    @SerializedName("id")
    private int id;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("work_hour")
    private Double workHour;

    public int getId() {
        return id;
    }

    public String getNameTh() {
        return nameTh;
    }

    public Double getWorkHour() {
        return workHour;
    }
}
