/*
 * Gathers shared lookup lists (place sizes, services, provinces, districts, pet and activity
 * types), a config object and a token from a single reply, each bound by Gson under its annotated
 * key. Every field is a reference type, so any key the reply omits leaves its getter returning
 * null. No message key is mapped, so here only the error flag reports a failed request.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ActivityType;
import com.dorrelix.android.mModels.ConfigData;
import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.PlaceSize;
import com.dorrelix.android.mModels.Province;
import com.dorrelix.android.mModels.Service;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseGlobalData {

    @SerializedName("place_sizes")
    private ArrayList<PlaceSize> placeSizes;

    @SerializedName("services")
    private ArrayList<Service> services;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("jwt_token")
    private String jwtToken;

    @SerializedName("config_data")
    private ConfigData configData;

    @SerializedName("provinces")
    private ArrayList<Province> provinces;

    @SerializedName("pet_types")
    private ArrayList<PetType> petTypes;

    @SerializedName("districts")
    private ArrayList<District> districts;

    @SerializedName("activity_types")
    private ArrayList<ActivityType> activityTypes;

    public ArrayList<PlaceSize> getPlaceSizes() {
        return placeSizes;
    }

    public ArrayList<Service> getServices() {
        return services;
    }

    public Boolean getError() {
        return error;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public ArrayList<PetType> getPetTypes() {
        return petTypes;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public ArrayList<ActivityType> getActivityTypes() {
        return activityTypes;
    }
}
