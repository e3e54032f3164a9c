package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Fields are package-private with no setters. Code in this package can read and write them
 * directly, bypassing the getters.
 */
public class DeclinedOrderData {

    @c_2("order_id")
    int orderId;

    @c_2("professional_name")
    String professionalName;

    @c_2("professional_picture")
    String professionalPicture;

    @c_2("professional_id")
    int professionalId;

    @c_2("issue")
    String issue;

    @c_2("remark")
    String remark;

    @c_2("create_date")
    String createDate;

    public DeclinedOrderData() {
    }


    public String getCreateDate() {
        return createDate;
    }

    public String getIssue() {
        return issue;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getProfessionalPicture() {
        return professionalPicture;
    }

    public String getRemark() {
        return remark;
    }
}
