package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Holiday of a training center. The date is kept as the raw string and is not parsed or validated
 * here.
 */
public class TrainingCenterHoliday {
    @c_2("id")
    private int id; //Center holiday id

    @c_2("date")
    private String date; //Date

    @c_2("remark")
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
