/*
 * Can carry a UserActivity list, a NotificationType list, a single Notification, a notification
 * count, an error flag, a message and a limit. Gson fills whichever keys are present and leaves
 * the rest at their defaults.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mModels.UserActivity;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseUserActivity {

    @SerializedName("error")
    private Boolean error;

    /**
     * This primitive int reads as 0 when "limit" is absent.
     */
    @SerializedName("limit")
    private int limit;

    @SerializedName("message")
    private String message;

    @SerializedName("notification")
    private Notification notification;

    /**
     * A boxed Integer rather than an int, so a missing "notification_count" gives null instead of
     * 0. Callers can therefore tell an absent count from a zero count.
     */
    @SerializedName("notification_count")
    private Integer notificationCount;

    @SerializedName("notification_types")
    private ArrayList<NotificationType> notificationTypes;

    @SerializedName("user_activities")
    private ArrayList<UserActivity> userActivities;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public Notification getNotification() {
        return notification;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public ArrayList<NotificationType> getNotificationTypes() {
        return notificationTypes;
    }

    public ArrayList<UserActivity> getUserActivities() {
        return userActivities;
    }

}
