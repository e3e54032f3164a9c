/*
 * Binds a reply that lists experience photos with a count, a message and an error flag; the
 * getters only return what Gson parsed.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ExperiencePhoto;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseExperiencePhotos {

    @SerializedName("photos")
    private ArrayList<ExperiencePhoto> photos;

    @SerializedName("num_photos")
    private int numPhotos;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;

    public ArrayList<ExperiencePhoto> getPhotos() {
        return photos;
    }

    public int getNumPhotos() {
        return numPhotos;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }
}
