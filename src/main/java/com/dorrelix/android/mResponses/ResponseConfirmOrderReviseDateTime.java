/*
 * Carries only the result flag and the confirm action for a date-time revision, with no message
 * field.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseConfirmOrderReviseDateTime {
    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("confirm_action")
    private String confirmAction; //Confirm action

    public String getConfirmAction() {
        return confirmAction;
    }

    public Boolean getError() {
        return error;
    }
}
