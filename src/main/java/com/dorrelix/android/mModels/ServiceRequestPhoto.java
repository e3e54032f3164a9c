package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Holds one image field, imageXl, beside its id and creation time.
 */
public class ServiceRequestPhoto {
    @c_2("created_at")
    private String createdAt;
    @c_2("id")
    private int id;
    @c_2("image_xl")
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
