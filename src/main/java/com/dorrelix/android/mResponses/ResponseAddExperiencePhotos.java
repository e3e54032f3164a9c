/*
 * Wraps the server reply to adding an experience photo: an error flag, a message and the created
 * ExperiencePhoto.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ExperiencePhoto;

import com.google.gson.annotations.SerializedName;

public class ResponseAddExperiencePhotos {
    /**
     * A Boolean wrapper, so it is null if the key is missing and unboxing it in a condition would
     * throw.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("experience_photo")
    private ExperiencePhoto experiencePhoto;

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
