package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseApiVersion {
    @c_2("api_version")
    private Double apiVersion; //Api version

    /**
     * May return null. Unboxing a null into a double throws.
     */
    public Double getApiVersion() {
        return apiVersion;
    }
}
