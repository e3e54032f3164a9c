/*
 * Binds one news item, with its picture, its detail text and an optional button's text and URL,
 * together with a reply message and an error flag; the getters return the strings as parsed.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseNewsDetail {

    @SerializedName("button_url")
    private String buttonUrl;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("detail")
    private String detail;

    @SerializedName("picture")
    private String picture;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("id")
    private int id;

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDetail() {
        return detail;
    }

    public String getPicture() {
        return picture;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }

    public int getId() {
        return id;
    }
}
