package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Carries only a request id and holds no ServiceRequest object.
 */
public class ServiceRequestDetailNotification {
    @c_2("service_request_id")
    private int serviceRequestId;

    public int getServiceRequestId() {
        return this.serviceRequestId;
    }
}
