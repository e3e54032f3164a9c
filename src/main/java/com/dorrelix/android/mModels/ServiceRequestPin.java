/*
 * Ties a professional_id to a service request through both the service_request_id and, when the
 * JSON includes it, the nested ServiceRequest. Gson fills these from separate keys, so the id may
 * be set while the object is null.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestPin {
    @SerializedName("id")
    private int id;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("service_request")
    private ServiceRequest serviceRequest;
    @SerializedName("service_request_id")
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
