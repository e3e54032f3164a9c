/*
 * Binds a page of notifications with its limit, message and error flag; the getters only expose
 * the parsed values.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Notification;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseNotification {

    @SerializedName("notifications")
    private ArrayList<Notification> notifications;

    @SerializedName("limit")
    private int limit;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;


    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }
}
