package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalVaccine;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalVaccine {
    /**
     * Primitive, unlike the Boolean error in the other responses: an unset value reads as false,
     * so no null check is needed.
     */
    @c_2("error")
    private boolean error;

    @c_2("message")
    private String message;

    @c_2("limit")
    private int limit;

    @c_2("professional_vaccines")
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
