package com.dorrelix.android.mModels;

import tl.c_2;

public class MessageTemplate {

    /**
     * This explicit empty constructor leaves id at 0 and message null until they are filled.
     */
    public MessageTemplate() {

    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @c_2("id")
    private int id;

    @c_2("message")
    private String message;
}
