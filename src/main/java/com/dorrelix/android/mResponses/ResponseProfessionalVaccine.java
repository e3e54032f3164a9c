/*
 * Receives a reply listing ProfessionalVaccine entries, along with an error flag, a message and a
 * limit.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalVaccine;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalVaccine {
    /**
     * This is a primitive boolean, unlike the boxed error flags in the other replies here. A
     * missing "error" key reads as false, never null, so isError() can be tested without a null
     * check.
     */
    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("limit")
    private int limit;

    @SerializedName("professional_vaccines")
    private ArrayList<ProfessionalVaccine> professionalVaccines;

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ProfessionalVaccine> getProfessionalVaccines() {
        return professionalVaccines;
    }

    public boolean isError() {
        return error;
    }
}
