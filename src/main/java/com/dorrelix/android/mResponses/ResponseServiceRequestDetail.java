package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.ServiceRequest;

import tl.c_2;

/**
 * Order, quotation and service request are separate fields; any of them may be null when not set,
 * so check each one before use.
 */
public class ResponseServiceRequestDetail {

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("order")
    private Order order;

    @c_2("professional_quotation")
    private ProfessionalQuotation professionalQuotation;

    @c_2("service_request")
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
