/*
 * Wraps the reply to checking out of a job. It has the result flag and message, an error case for
 * failures, and the recorded completion date.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckOut {

    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    @SerializedName("error_case")
    private String errorCase; //Error case

    /**
     * Null when the key is absent, and kept as the raw server string otherwise.
     */
    @SerializedName("complete_cleaning_date")
    private String completeCleaningDate; //Complete cleaning date

    public String getCompleteCleaningDate() {
        return completeCleaningDate;
    }

    public Boolean getError() {
        return error;
    }

    public String getErrorCase() {
        return errorCase;
    }

    public String getMessage() {
        return message;
    }
}
