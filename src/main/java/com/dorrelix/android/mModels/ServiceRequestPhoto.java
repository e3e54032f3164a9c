/*
 * Holds one photo entry of a service request, parsed by Gson: an id, a creation time as a raw
 * string and an image_xl value.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestPhoto {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("image_xl")
    private String imageXl;

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getId() {
        return this.id;
    }

    public String getImageXl() {
        return this.imageXl;
    }
}
