/*
 * A start and end time pair, read by Gson or set through setters and kept as plain strings;
 * nothing checks that the start comes before the end.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PartialBlockedDate {
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
