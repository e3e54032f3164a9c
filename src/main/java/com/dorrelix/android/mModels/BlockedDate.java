/*
 * A blocked date read by Gson: the date, its blocked type, and a start and end time, all kept as
 * the raw JSON strings with no parsing here.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class BlockedDate {
    @SerializedName("date")
    private String date;
    @SerializedName("blocked_type")
    private String blockedType;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public String getBlockedType() {
        return blockedType;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
