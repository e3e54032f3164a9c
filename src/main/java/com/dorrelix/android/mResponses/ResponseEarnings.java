package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Earning;

import java.util.ArrayList;

import tl.c_2;

public class ResponseEarnings {
    @c_2("error")
    private Boolean error; //Result

    @c_2("message")
    private String message; //Result message

    /**
     * Primitive int, so a missing limit reads as 0. It is stored separately from earnings, so its
     * value can differ from earnings.size().
     */
    @c_2("limit")
    private int limit; //Limit of shown earnings

    @c_2("earnings")
    private ArrayList<Earning> earnings; //Earnings

    public ArrayList<Earning> getEarnings() {
        return earnings;
    }

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }
}
