/*
 * Holds a province record parsed by Gson: an id, names under the name_en and name_th keys, and a
 * coordinate pair.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Province {
    @SerializedName("id")
    private int id;
    /**
     * Boxed Double, so a missing coordinate stays null, and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;

    public int getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getNameTh() {
        return this.nameTh;
    }
}
