/*
 * Binds the lesson categories reply with a message and an error flag; the getters expose what Gson
 * parsed.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.LessonCategory;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseLessonCategory {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("lesson_categories")
    private ArrayList<LessonCategory> lessonCategories;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<LessonCategory> getLessonCategories() {
        return lessonCategories;
    }
}
