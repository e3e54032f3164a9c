/*
 * Wraps an earnings list with the result flag, message and a limit value.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Earning;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseEarnings {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //Result message

    /**
     * A primitive int, so it is 0 when absent, and nothing here checks the list size against it.
     */
    @SerializedName("limit")
    private int limit; //Limit of shown earnings

    /**
     * Null rather than empty when the key is missing.
     */
    @SerializedName("earnings")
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
