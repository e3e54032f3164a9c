/*
 * Wraps the reply to uploading a professional photo: result flag, message, the photo id, title,
 * small and large image URLs and a cover flag. The cover flag arrives as an int and is exposed as
 * a Boolean.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddProfessionalPhotos {

    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title; //Title

    @SerializedName("image_sm")
    private String imageSm; //Image small

    @SerializedName("image_xl")
    private String imageXl; //Image extra large

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("is_cover_image")
    private int isCoverImage; //If equal 1 then cover image

    public Boolean getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getImageSm() {
        return imageSm;
    }

    public String getImageXl() {
        return imageXl;
    }

    /**
     * Compares against 1, so 1 gives true while 0, 2 or a missing key (0) all give false, and the
     * result is never null despite the Boolean type.
     */
    public Boolean getIsCoverImage() {
        return isCoverImage == 1;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
