package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ExperiencePhoto;

import tl.c_2;

public class ResponseAddExperiencePhotos {
    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("experience_photo")
    private ExperiencePhoto experiencePhoto;

    /**
     * Boxed Boolean that may be null. Using it directly in a condition throws a
     * NullPointerException.
     */
    public Boolean getError() {
        return error;
    }

    public ExperiencePhoto getExperiencePhoto() {
        return experiencePhoto;
    }

    public String getMessage() {
        return message;
    }
}
