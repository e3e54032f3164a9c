/*
 * Binds the error flag and the list under my_services from one reply, exposed through getters
 * only.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.MyService;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseMyServices {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("my_services")
    private ArrayList<MyService> myServices;

    public Boolean getError() {
        return error;
    }

    public ArrayList<MyService> getMyServices() {
        return myServices;
    }
}
