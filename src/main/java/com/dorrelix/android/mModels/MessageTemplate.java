/*
 * Holds one message text with its id, both read-only. The empty public constructor lets instances
 * be created without arguments.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class MessageTemplate {

    public MessageTemplate() {

    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String message;
}
