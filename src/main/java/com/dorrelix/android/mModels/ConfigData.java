package com.dorrelix.android.mModels;

import tl.c_2;

public class ConfigData {

    /**
     * Stays 0 when the key is absent.
     */
    @c_2("max_district_qty")
    private int maxDistrictQty;

    @c_2("google_api_key")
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
