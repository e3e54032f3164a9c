package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Getters return null for unset values, so check lineLoginUrl before opening it.
 */
public class LineRegister {

    @c_2("line_login_url")
    private String lineLoginUrl;

    @c_2("line_image_url")
    private String lineImageUrl;

    @c_2("line_description")
    private String lineDescription;

    public String getLineLoginUrl() {
        return lineLoginUrl;
    }

    public String getLineImageUrl() {
        return lineImageUrl;
    }

    public String getLineDescription() {
        return lineDescription;
    }

}
