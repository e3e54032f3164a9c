/*
 * Holds one customer review parsed by Gson, with a rating, public and private comments, and a
 * reply. Only the reply can change after parsing, through setReplyComment.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Review {
    @SerializedName("comment")
    private String comment;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_picture")
    private String customerPicture;
    @SerializedName("id")
    private int id;
    /**
     * Gson reads a boolean here, and a missing key leaves false; the getter is named isBlocked
     * rather than getIsBlocked.
     */
    @SerializedName("is_blocked")
    private boolean isBlocked;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("private_comment")
    private String privateComment;
    /**
     * A float, so a missing rating reads as 0.0, the same as an explicit zero.
     */
    @SerializedName("rating")
    private float rating;
    @SerializedName("reply_comment")
    private String replyComment;

    public String getComment() {
        return this.comment;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getCustomerPicture() {
        return this.customerPicture;
    }

    public int getId() {
        return this.id;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPrivateComment() {
        return this.privateComment;
    }

    public float getRating() {
        return this.rating;
    }

    public String getReplyComment() {
        return this.replyComment;
    }

    public boolean isBlocked() {
        return this.isBlocked;
    }

    /**
     * Only changes this object's field; the value lives nowhere else as a result of this call.
     */
    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }
}
