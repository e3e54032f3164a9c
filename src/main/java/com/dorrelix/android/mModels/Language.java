/*
 * Describes one language entry from JSON: an id, a name and an int active flag. The flag defaults
 * to 0 when missing.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getActive() {
        return active;
    }

    @SerializedName("name")
    private String name;

    @SerializedName("active")
    private int active;
}
