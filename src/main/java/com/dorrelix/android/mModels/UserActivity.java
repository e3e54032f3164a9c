package com.dorrelix.android.mModels;

import tl.c_2;

public class UserActivity {
    @c_2("id")
    private int id; //User_activity id

    @c_2("activity_type_id")
    private int activityTypeId; //Activity_type_id

    @c_2("activity_type_name")
    private String activityTypeName; //Activity_type_name

    @c_2("time")
    private String time; //Time

    /**
     * Only 1 means entered. Any other value, including the default 0 when absent, means not
     * entered.
     */
    @c_2("is_enter")
    private int isEnter; //If equal 1 then is Enter

    /**
     * Same convention as isEnter: only 1 means read, and a missing value reads as 0.
     */
    @c_2("is_read")
    private int isRead; //If read is 1

    @c_2("activity_type")
    private ActivityType activityType; //Activity Type

    @c_2("notification_data")
    private NotificationData notificationData; //Notification data


    public ActivityType getActivityType() {
        return activityType;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public int getId() {
        return id;
    }

    public int getIsEnter() {
        return isEnter;
    }

    public int getIsRead() {
        return isRead;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public String getTime() {
        return time;
    }

    public void setIsEnter(int isEnter) {
        this.isEnter = isEnter;
    }

    /**
     * Changes only this local object. Nothing else is updated by the call.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
