package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseAddProfessionalPhotos {

    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    /**
     * Primitive int, so a missing photo id reads as 0.
     */
    @c_2("id")
    private int id;

    @c_2("title")
    private String title; //Title

    @c_2("image_sm")
    private String imageSm; //Image small

    @c_2("image_xl")
    private String imageXl; //Image extra large

    @c_2("is_cover_image")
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
     * Converts the int flag so that only 1 gives true, while 0, 2 or a missing value all give
     * false. It never returns null.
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
