/*
 * An id and name pair, filled by Gson from the id and name keys or set directly through its
 * setters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class BasicListData {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
