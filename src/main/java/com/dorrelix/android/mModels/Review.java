package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * replyComment is the one field with a setter, so a reply can be written onto a loaded review
 * while every other field stays as loaded.
 */
public class Review {
    @c_2("comment")
    private String comment;
    @c_2("create_date")
    private String createDate;
    @c_2("customer_name")
    private String customerName;
    @c_2("customer_picture")
    private String customerPicture;
    @c_2("id")
    private int id;
    @c_2("is_blocked")
    private boolean isBlocked;
    @c_2("order_id")
    private String orderId;
    @c_2("private_comment")
    private String privateComment;
    /**
     * rating is a float and reads 0.0 when unset.
     */
    @c_2("rating")
    private float rating;
    @c_2("reply_comment")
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

    /**
     * This getter has no get prefix; the flag reads false when unset.
     */
    public boolean isBlocked() {
        return this.isBlocked;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }
}
