/*
 * A vaccine read by Gson with a numeric id and a name, both read-only.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Vaccine {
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
