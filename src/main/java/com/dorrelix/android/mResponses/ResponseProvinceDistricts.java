/*
 * Maps a reply that can carry both a District list and an AddressProvince list, together with an
 * error flag and a message.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.AddressProvince;
import com.dorrelix.android.mModels.District;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProvinceDistricts {

    /**
     * Gson leaves either list null when its key is absent. A reply holding only "provinces"
     * therefore gives null from getDistricts(), not an empty list.
     */
    @SerializedName("districts")
    private ArrayList<District> districts;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("provinces")
    private ArrayList<AddressProvince> provinces;

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<AddressProvince> getProvinces() {
        return provinces;
    }

}
