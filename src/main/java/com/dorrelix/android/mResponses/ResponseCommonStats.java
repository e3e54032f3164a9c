package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.CommonStats;

import tl.c_2;

public class ResponseCommonStats {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //Result message

    @c_2("common_stats")
    private CommonStats commomStats; //Common stats

    /**
     * The getter name matches the field commomStats. It may return null.
     */
    public CommonStats getCommomStats() {
        return commomStats;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
