/*
 * Holds one product photo as Gson reads it: an id, small and extra-large image strings from
 * image_sm and image_xl, and an integer position.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProductPhoto {
    @SerializedName("id")
    private int id;
    @SerializedName("image_sm")
    private String imageSm;
    @SerializedName("image_xl")
    private String imageXl;
    /**
     * Only stored; this class does no sorting, and an absent key leaves 0.
     */
    @SerializedName("position")
    private int position;

    public int getId() {
        return id;
    }

    public String getImageSm() {
        return imageSm;
    }

    public String getImageXl() {
        return imageXl;
    }

    public int getPosition() {
        return position;
    }
}
