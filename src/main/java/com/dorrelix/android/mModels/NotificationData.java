/*
 * Carries a notification's data payload as read from JSON. It holds an activity type, a user name
 * and picture, an order code, and ids for a purchase, an order, a parent service and a service
 * request. Everything is read-only through getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class NotificationData {
    @SerializedName("activity_type")
    private String activityType;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_picture")
    private String userPicture;

    /**
     * The ids are boxed Integers, so an absent key reads as null rather than 0. This lets callers
     * tell which ids were actually sent.
     */
    @SerializedName("purchase_id")
    private Integer purchaseId;

    @SerializedName("order_id")
    private Integer orderId;

    @SerializedName("order_code")
    private String orderCode;

    @SerializedName("parent_service_id")
    private Integer parentServiceId;

    @SerializedName("service_request_id")
    private Integer serviceRequestId;

    public String getActivityType() {
        return activityType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getParentServiceId() {
        return parentServiceId;
    }

    public Integer getServiceRequestId() {
        return serviceRequestId;
    }

}
