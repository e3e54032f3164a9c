package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

/**
 * Written to Firebase Realtime Database, which serializes through the public getters, so they are
 * needed even though no code calls them directly. time holds the server-timestamp placeholder.
 */
public class OrderLocation {
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("time")
    private Object time;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Object getTime() {
        return time;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTime(Object time) {
        this.time = time;
    }
}
