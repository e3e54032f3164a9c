/*
 * Binds a lessons reply with its message and error flag; the getters return the parsed fields
 * unchanged.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Lesson;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseLesson {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("lessons")
    private ArrayList<Lesson> lessons;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Lesson> getLessons() {
        return lessons;
    }
}
