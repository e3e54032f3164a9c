package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * There are no setters, so every field keeps the value it held when created. Int fields default to
 * 0, and the object fields default to null.
 */
public class Experience {

    @c_2("professional_id")
    private int professionalId;

    @c_2("service_id")
    private int serviceId;

    @c_2("province_id")
    private int provinceId;

    @c_2("cover_photo")
    private String coverPhoto;

    @c_2("cost")
    private Double cost;

    @c_2("active")
    private int active;

    @c_2("id")
    private int id;

    @c_2("avg_rating")
    private Float avgRating;

    @c_2("num_rating")
    private int numRating;

    @c_2("title")
    private String title;


    @c_2("professional")
    private Professional professional;

    public int getProfessionalId() {
        return professionalId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public Double getCost() {
        return cost;
    }

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    /**
     * Boxed Float: it is null when unset, and unboxing it to a float throws NullPointerException.
     */
    public Float getAvgRating() {
        return avgRating;
    }

    public int getNumRating() {
        return numRating;
    }

    public String getTitle() {
        return title;
    }

    public Professional getProfessional() {
        return professional;
    }
}
