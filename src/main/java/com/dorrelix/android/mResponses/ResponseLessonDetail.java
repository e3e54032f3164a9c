/*
 * Binds a single lesson with a message and an error flag from one reply.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Lesson;

import com.google.gson.annotations.SerializedName;

public class ResponseLessonDetail {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("lesson")
    private Lesson lesson;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Lesson getLesson() {
        return lesson;
    }
}
