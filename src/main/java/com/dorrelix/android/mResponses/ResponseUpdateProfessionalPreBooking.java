package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseUpdateProfessionalPreBooking {
    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    /**
     * Kept apart from message, with its own description field; each String may be null
     * independently of error.
     */
    @c_2("error_message")
    private String errorMessage;

    @c_2("error_message_description")
    private String errorMessageDescription;

    public Boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessageDescription() {
        return errorMessageDescription;
    }

    public String getMessage() {
        return message;
    }
}
