/*
 * Holds three strings from JSON under line_-prefixed keys: a login URL, an image URL and a
 * description. Each is read-only and is null when its key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class LineRegister {

    @SerializedName("line_login_url")
    private String lineLoginUrl;

    @SerializedName("line_image_url")
    private String lineImageUrl;

    @SerializedName("line_description")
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
