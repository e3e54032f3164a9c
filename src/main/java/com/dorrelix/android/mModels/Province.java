package com.dorrelix.android.mModels;

import tl.c_2;

public class Province {
    @c_2("id")
    private int id;
    @c_2("latitude")
    private Double latitude;
    @c_2("longitude")
    private Double longitude;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;

    public int getId() {
        return this.id;
    }

    /**
     * latitude and longitude are boxed Doubles and may be null; unboxing either into a double
     * throws NullPointerException.
     */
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
