package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

/**
 * id is a work-hour value such as 2.5, so it is a double rather than an int.
 */
public class Duration {
    @SerializedName("id")
    private double id;
    @SerializedName("name")
    private String name;

    public double getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
