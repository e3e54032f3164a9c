/*
 * Gson fills the Thai name of an activity type from key name_th.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ActivityType {
    @SerializedName("name_th")
    private String nameTh;

    public String getNameTh() {
        return nameTh;
    }
}
