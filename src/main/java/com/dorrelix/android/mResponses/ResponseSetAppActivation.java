package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseSetAppActivation {

    @c_2("active_status")
    private Boolean activeStatus;

    @c_2("error")
    private Boolean error;

    /**
     * Boolean, so it may be null, which is neither active nor inactive.
     */
    public Boolean getActiveStatus() {
        return activeStatus;
    }

    public Boolean getError() {
        return error;
    }

}
