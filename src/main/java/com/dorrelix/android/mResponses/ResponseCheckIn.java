package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseCheckIn {

    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //Result message

    /**
     * errorCase is a plain string, so any match on it is an exact text comparison.
     */
    @c_2("error_case")
    private String errorCase; //Error case

    /**
     * startCleaningDate is the raw string, not parsed here, and it may be null.
     */
    @c_2("start_cleaning_date")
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
