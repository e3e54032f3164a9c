package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mModels.UserActivity;

import java.util.ArrayList;

import tl.c_2;

public class ResponseUserActivity {

    @c_2("error")
    private Boolean error;

    @c_2("limit")
    private int limit;

    @c_2("message")
    private String message;

    /**
     * A single notification held alongside the lists; may be null.
     */
    @c_2("notification")
    private Notification notification;

    /**
     * Integer, not int like limit: null when not set, so it can be told apart from a real count of
     * 0, but unboxing null throws.
     */
    @c_2("notification_count")
    private Integer notificationCount;

    @c_2("notification_types")
    private ArrayList<NotificationType> notificationTypes;

    @c_2("user_activities")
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
