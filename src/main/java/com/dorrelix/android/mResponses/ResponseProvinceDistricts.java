package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.AddressProvince;
import com.dorrelix.android.mModels.District;

import java.util.ArrayList;

import tl.c_2;

/**
 * Either list field may be null when not set, and the getters return the lists themselves, not
 * copies.
 */
public class ResponseProvinceDistricts {

    @c_2("districts")
    private ArrayList<District> districts;

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("provinces")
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
