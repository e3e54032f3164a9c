package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Every id here is a boxed Integer, so each may be null on its own. Unboxing any one without a
 * check throws NullPointerException.
 */
public class NotificationData {
    @c_2("activity_type")
    private String activityType;

    @c_2("user_name")
    private String userName;

    @c_2("user_picture")
    private String userPicture;

    @c_2("purchase_id")
    private Integer purchaseId;

    @c_2("order_id")
    private Integer orderId;

    @c_2("order_code")
    private String orderCode;

    @c_2("parent_service_id")
    private Integer parentServiceId;

    @c_2("service_request_id")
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

    /**
     * orderCode is a String kept apart from orderId, so the two can differ or be null separately.
     */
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
