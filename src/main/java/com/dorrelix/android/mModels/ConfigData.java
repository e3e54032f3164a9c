/*
 * Gson model of server configuration: a maximum district count and an API key string, both
 * read-only.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

    @SerializedName("max_district_qty")
    private int maxDistrictQty;

    @SerializedName("google_api_key")
    private String googleApiKey;


    public ConfigData() {
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public int getMaxDistrictQty() {
        return maxDistrictQty;
    }
}
