package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseUpdateProfessionalPicture {

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("picture")
    private String picture;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The picture is held as a String, not as image data; null when not set.
     */
    public String getPicture() {
        return picture;
    }

}
