/*
 * Wraps the reply to requesting a new date and time for an order. It has the result flag, an error
 * case, an update status and the resulting cleaning datetime string.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddOrderReviseDateTime {
    @SerializedName("error")
    private Boolean error; //Response status

    private String message;

    @SerializedName("error_case")
    private String errorCase; //Error case

    /**
     * Kept as a plain string, and the values it may take are decided by the server.
     */
    @SerializedName("update_status")
    private String updateStatus; //Update status

    @SerializedName("cleaning_datetime")
    private String cleaningDatetime; //Cleaning datetime

    public String getCleaningDatetime() {
        return cleaningDatetime;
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

    public String getUpdateStatus() {
        return updateStatus;
    }
}
