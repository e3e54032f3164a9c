/*
 * Carries an earnings summary read from JSON: total time, job count and money earned, a start and
 * end date, and a paid status. @SerializedName binds each field to its snake_case key, and each
 * field has a getter and setter pair.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class EarningsHeader {
    /**
     * totalTime is a boxed Double, so it stays null when its key is absent. Unboxing it then
     * throws.
     */
    @SerializedName("total_time")
    private Double totalTime;

    public Double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Double totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * totalJobs and paidStatus are ints, so a missing key leaves them at 0.
     */
    @SerializedName("total_jobs")
    private int totalJobs;

    public int getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    @SerializedName("total_earnings")
    private Double totalEarnings;

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    /**
     * The dates are kept as the raw strings received, and nothing here parses them.
     */
    @SerializedName("start_date")
    private String startDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @SerializedName("end_date")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @SerializedName("paid_status")
    private int paidStatus;

    public int getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(int paidStatus) {
        this.paidStatus = paidStatus;
    }

}
