/*
 * A chat participant read by Gson: a numeric id, a display name and a picture string, each exposed
 * through a getter and none settable from code.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class UserChat {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
