/*
 * A day, month and year triple, set only by the constructor or by Gson, with getters and no range
 * check, so a value such as day 31 in a 30-day month is kept.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

/**
 * month is zero-based, as with Calendar.MONTH.
 */
public class DateData {
    @SerializedName("day")
    private int day;
    @SerializedName("month")
    private int month;
    @SerializedName("year")
    private int year;

    public DateData(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
