/*
 * Carries only a service_request_id read by Gson; a missing key reads as 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestDetailNotification {
    @SerializedName("service_request_id")
    private int serviceRequestId;

    public int getServiceRequestId() {
        return this.serviceRequestId;
    }
}
