package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Stores both serviceRequestId and a full ServiceRequest, and nothing here checks that they name
 * the same request.
 */
public class ServiceRequestPin {
    @c_2("id")
    private int id;
    @c_2("professional_id")
    private int professionalId;
    @c_2("service_request")
    private ServiceRequest serviceRequest;
    @c_2("service_request_id")
    private int serviceRequestId;

    public int getId() {
        return this.id;
    }

    public int getProfessionalId() {
        return this.professionalId;
    }

    public ServiceRequest getServiceRequest() {
        return this.serviceRequest;
    }

    public int getServiceRequestId() {
        return this.serviceRequestId;
    }
}
