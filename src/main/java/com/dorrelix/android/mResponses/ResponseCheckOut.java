package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseCheckOut {

    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    @c_2("error_case")
    private String errorCase; //Error case

    /**
     * completeCleaningDate is kept as the raw string. No date parsing or time zone handling
     * happens in this class.
     */
    @c_2("complete_cleaning_date")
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
