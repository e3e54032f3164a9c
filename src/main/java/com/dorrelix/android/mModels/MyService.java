/*
 * A service entry as Gson reads it: id, name, picture string, an active flag and progress held as
 * ints, and the linked experience id. It has only getters, and a missing numeric key reads as 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class MyService {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("active")
    private int active;
    @SerializedName("progress")
    private int progress;
    @SerializedName("experience_id")
    private int experienceId;

    public int getActive() {
        return active;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getProgress() {
        return progress;
    }
}
