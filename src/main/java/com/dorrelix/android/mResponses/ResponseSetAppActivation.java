/*
 * Reports the "active_status" value and an error flag. Both are boxed, so each reads as null when
 * its key is absent.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseSetAppActivation {

    @SerializedName("active_status")
    private Boolean activeStatus;

    @SerializedName("error")
    private Boolean error;

    public Boolean getActiveStatus() {
        return activeStatus;
    }

    public Boolean getError() {
        return error;
    }

}
