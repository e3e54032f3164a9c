/*
 * Binds the list of message templates and the error flag from one reply; no other keys are read.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.MessageTemplate;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseMessageTemplate {

    @SerializedName("message_templates")
    private ArrayList<MessageTemplate> messageTemplates;

    @SerializedName("error")
    private Boolean error;

    public ArrayList<MessageTemplate> getMessageTemplates() {
        return messageTemplates;
    }

    public Boolean getError() {
        return error;
    }
}
