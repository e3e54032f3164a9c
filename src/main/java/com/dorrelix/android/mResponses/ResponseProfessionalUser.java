package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalUser;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalUser {

    @c_2("error")
    private Boolean error;

    @c_2("limit")
    private int limit;

    @c_2("message")
    private String message;

    @c_2("users")
    private ArrayList<ProfessionalUser> users;

    /**
     * Boolean, not boolean: stays null when never set, and unboxing it in an if-test then throws
     * NullPointerException.
     */
    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ProfessionalUser> getUsers() {
        return users;
    }

}
