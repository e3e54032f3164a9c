/*
 * Minimal product category, an id and a name bound by Gson to the keys id and name; Product holds
 * one as its nested category.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProductCategory {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
