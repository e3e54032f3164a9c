/*
 * Represents one activity or notification entry parsed by Gson. It carries the type both as an id
 * and name pair and as a nested ActivityType object, along with notification data. Enter and read
 * state are ints that callers can change locally through the two setters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class UserActivity {
    @SerializedName("id")
    private int id; //User_activity id

    /**
     * Parsed independently of activityType below, so nothing keeps the id and the nested object
     * consistent.
     */
    @SerializedName("activity_type_id")
    private int activityTypeId; //Activity_type_id

    @SerializedName("activity_type_name")
    private String activityTypeName; //Activity_type_name

    /**
     * Kept as the unparsed server string, and any date handling is left to the caller.
     */
    @SerializedName("time")
    private String time; //Time

    @SerializedName("is_enter")
    private int isEnter; //If equal 1 then is Enter

    @SerializedName("is_read")
    private int isRead; //If read is 1

    @SerializedName("activity_type")
    private ActivityType activityType; //Activity Type

    @SerializedName("notification_data")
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

    /**
     * This setter and setIsRead change only this in-memory object, so the server copy is
     * unaffected unless another call sends it.
     */
    public void setIsEnter(int isEnter) {
        this.isEnter = isEnter;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
