/*
 * Carries an error flag, a general message, and a separate error message with its description.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateProfessionalPreBooking {
    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * "error_message" and "error_message_description" map to their own fields, apart from
     * "message", so each one can be null independently of the others.
     */
    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("error_message_description")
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
