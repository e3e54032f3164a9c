/*
 * Binds an inbox page from JSON: the list of inboxes, a separate admin inbox, the notification
 * types, a page limit, a message and an error flag, all returned by the getters unchanged.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Inbox;
import com.dorrelix.android.mModels.NotificationType;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseInbox {

    @SerializedName("notification_types")
    private ArrayList<NotificationType> notificationTypes;

    @SerializedName("inbox_admin")
    private Inbox inboxAdmin;

    @SerializedName("limit")
    private int limit;

    @SerializedName("inboxes")
    private ArrayList<Inbox> inboxes;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;


    public ArrayList<NotificationType> getNotificationTypes() {
        return notificationTypes;
    }

    public Inbox getInboxAdmin() {
        return inboxAdmin;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<Inbox> getInboxes() {
        return inboxes;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }
}
