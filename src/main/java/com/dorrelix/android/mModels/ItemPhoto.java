/*
 * Holds one item photo read from JSON: its id, an image URL string and a creation timestamp
 * string. All three are read-only through getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ItemPhoto {

    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
