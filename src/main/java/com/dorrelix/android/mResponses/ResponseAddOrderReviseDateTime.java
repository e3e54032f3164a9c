package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseAddOrderReviseDateTime {
    @c_2("error")
    private Boolean error; //Response status

    private String message;

    @c_2("error_case")
    private String errorCase; //Error case

    @c_2("update_status")
    private String updateStatus; //Update status

    /**
     * cleaningDatetime is kept as the raw string with no date parsing here. errorCase and
     * updateStatus are free strings, not enums.
     */
    @c_2("cleaning_datetime")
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
