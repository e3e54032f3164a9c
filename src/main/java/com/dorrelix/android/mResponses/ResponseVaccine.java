/*
 * Maps a reply listing Vaccine objects with an error flag and a message. Each field is null when
 * its key is missing, and the getters return the stored references unchanged.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Vaccine;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseVaccine {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("vaccines")
    private ArrayList<Vaccine> vaccines;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Vaccine> getVaccines() {
        return vaccines;
    }

}
