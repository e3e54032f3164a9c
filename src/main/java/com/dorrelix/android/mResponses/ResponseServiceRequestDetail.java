/*
 * Bundles a ServiceRequest with its related Order and ProfessionalQuotation, plus an error flag
 * and a message. Gson sets each field by its key, and the getters hand back the stored references.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.ServiceRequest;

import com.google.gson.annotations.SerializedName;

public class ResponseServiceRequestDetail {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Each of the three nested objects is null when its key is absent or JSON null, so callers
     * check each one before use.
     */
    @SerializedName("order")
    private Order order;

    @SerializedName("professional_quotation")
    private ProfessionalQuotation professionalQuotation;

    @SerializedName("service_request")
    private ServiceRequest serviceRequest;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }

    public ProfessionalQuotation getProfessionalQuotation() {
        return professionalQuotation;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

}
