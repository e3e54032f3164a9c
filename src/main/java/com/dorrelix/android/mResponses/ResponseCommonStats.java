/*
 * Wraps a reply that carries a CommonStats object under "common_stats" with the result flag and
 * message.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.CommonStats;

import com.google.gson.annotations.SerializedName;

public class ResponseCommonStats {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("message")
    private String message; //Result message

    /**
     * Null if "common_stats" is missing, and the getter's spelling matches this field name.
     */
    @SerializedName("common_stats")
    private CommonStats commomStats; //Common stats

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
