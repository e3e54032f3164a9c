package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ServiceRequestPin;

import java.util.ArrayList;

import tl.c_2;

public class ResponseServiceRequestPin {

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("service_request_pins")
    private ArrayList<ServiceRequestPin> serviceRequestPins;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so caller edits change this response; null when never set.
     */
    public ArrayList<ServiceRequestPin> getServiceRequestPins() {
        return serviceRequestPins;
    }

}
