/*
 * Describes one listed experience as read from JSON: owner, service and province ids, cover photo,
 * cost, an int active flag, rating figures, title and a nested Professional object. Each field has
 * only a getter and no setter is declared, so values are set only by deserialization.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Experience {

    @SerializedName("professional_id")
    private int professionalId;

    @SerializedName("service_id")
    private int serviceId;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("cover_photo")
    private String coverPhoto;

    /**
     * cost is a boxed Double and avgRating a boxed Float, so both can be null. The int fields such
     * as numRating fall back to 0 instead.
     */
    @SerializedName("cost")
    private Double cost;

    @SerializedName("active")
    private int active;

    @SerializedName("id")
    private int id;

    @SerializedName("avg_rating")
    private Float avgRating;

    @SerializedName("num_rating")
    private int numRating;

    @SerializedName("title")
    private String title;


    /**
     * professional is a nested object and is null when its key is missing.
     */
    @SerializedName("professional")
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
