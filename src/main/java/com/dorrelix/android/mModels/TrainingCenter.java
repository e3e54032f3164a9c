package com.dorrelix.android.mModels;

import java.util.ArrayList;

import tl.c_2;

public class TrainingCenter {
    @c_2("address")
    private String address;
    @c_2("full_name")
    private String fullName;
    @c_2("holidays")
    private ArrayList<TrainingCenterHoliday> holidays;
    @c_2("id")
    private int id;
    /**
     * officeHours is a single String, so any breakdown of hours needs parsing.
     */
    @c_2("office_hours")
    private String officeHours;

    public String getAddress() {
        return this.address;
    }

    public String getFullName() {
        return this.fullName;
    }

    /**
     * Returns the stored holidays list itself, not a copy; null when absent.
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
