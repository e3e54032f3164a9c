package com.dorrelix.android.mResponses;

import tl.c_2;

/**
 * Holds only error and confirmAction. Unlike most responses here, it has no message.
 */
public class ResponseConfirmOrderReviseDateTime {
    @c_2("error")
    private Boolean error; //Response status

    @c_2("confirm_action")
    private String confirmAction; //Confirm action

    public String getConfirmAction() {
        return confirmAction;
    }

    public Boolean getError() {
        return error;
    }
}
