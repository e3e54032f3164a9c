package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * There are no setters, so id reads 0 and both strings read null unless filled at creation.
 */
public class ItemPhoto {

    @c_2("id")
    private int id;
    @c_2("image_url")
    private String imageUrl;
    @c_2("created_at")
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
