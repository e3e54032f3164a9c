/*
 * Receives a reply listing ServiceRequestPin entries under "service_request_pins", with an error
 * flag and a message.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ServiceRequestPin;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseServiceRequestPin {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("service_request_pins")
    private ArrayList<ServiceRequestPin> serviceRequestPins;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null, not an empty list, when the key is missing.
     */
    public ArrayList<ServiceRequestPin> getServiceRequestPins() {
        return serviceRequestPins;
    }

}
