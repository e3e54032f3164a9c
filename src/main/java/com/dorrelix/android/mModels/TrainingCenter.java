/*
 * Holds a training center record parsed by Gson: a full name, an address, office hours as a single
 * string, and a list of holiday entries.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TrainingCenter {
    @SerializedName("address")
    private String address;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("holidays")
    private ArrayList<TrainingCenterHoliday> holidays;
    @SerializedName("id")
    private int id;
    @SerializedName("office_hours")
    private String officeHours;

    public String getAddress() {
        return this.address;
    }

    public String getFullName() {
        return this.fullName;
    }

    /**
     * Returns the parsed holiday list itself, not a copy; null if the holidays key was absent.
     */
    public ArrayList<TrainingCenterHoliday> getHolidays() {
        return this.holidays;
    }

    public int getId() {
        return this.id;
    }

    public String getOfficeHours() {
        return this.officeHours;
    }
}
