package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseUpdateProfessionalDistrict {

    @c_2("action")
    private String action;

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    /**
     * Free-form String; no set of allowed values is enforced here.
     */
    public String getAction() {
        return action;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

}
