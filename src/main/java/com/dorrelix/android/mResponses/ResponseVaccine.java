package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Vaccine;

import java.util.ArrayList;

import tl.c_2;

public class ResponseVaccine {

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("vaccines")
    private ArrayList<Vaccine> vaccines;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list, not a copy; null when never set, so check before iterating.
     */
    public ArrayList<Vaccine> getVaccines() {
        return vaccines;
    }

}
