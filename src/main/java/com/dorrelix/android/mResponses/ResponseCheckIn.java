/*
 * Wraps the reply to checking in to a job. It has the result flag and message, an error case
 * string for failures, and the recorded start date.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckIn {

    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //Result message

    /**
     * Kept as a raw string, and the meaning of each value is set by the server.
     */
    @SerializedName("error_case")
    private String errorCase; //Error case

    /**
     * Stored unparsed, and null if the server sends none.
     */
    @SerializedName("start_cleaning_date")
    private String startCleaningDate; //Start cleaning date

    public Boolean getError() {
        return error;
    }

    public String getErrorCase() {
        return errorCase;
    }

    public String getMessage() {
        return message;
    }

    public String getStartCleaningDate() {
        return startCleaningDate;
    }
}
