/*
 * Links a user place size record to a place size id.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class UserPlaceSize {
    private int id; //User place size id

    @SerializedName("place_size_id")
    private int placeSizeId; //Place size id

    public int getId() {
        return id;
    }

    public int getPlaceSizeId() {
        return placeSizeId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
