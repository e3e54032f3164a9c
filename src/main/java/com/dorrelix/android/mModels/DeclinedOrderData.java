/*
 * Gson model of one declined order record. It holds the order id, the professional's id, name and
 * picture, an issue, a remark and a creation date string.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class DeclinedOrderData {

    /**
     * These fields have package access, so other classes in the models package can read them
     * directly as well as through the getters.
     */
    @SerializedName("order_id")
    int orderId;

    @SerializedName("professional_name")
    String professionalName;

    @SerializedName("professional_picture")
    String professionalPicture;

    @SerializedName("professional_id")
    int professionalId;

    @SerializedName("issue")
    String issue;

    @SerializedName("remark")
    String remark;

    @SerializedName("create_date")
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
