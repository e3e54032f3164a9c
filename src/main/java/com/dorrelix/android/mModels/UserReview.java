package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Read-only review that holds both the customer side and the professional side, plus an optional
 * reply.
 */
public class UserReview {
    /**
     * id is a String here, unlike the int ids used in the other models.
     */
    private String id; //User review id

    @c_2("customer_picture")
    private String customerPicture; //Customer picture

    @c_2("customer_name")
    private String customerName; //Customer name

    @c_2("professional_picture")
    private String professionalPicture; //Professional picture

    @c_2("professional_name")
    private String professionalName; //Professional name

    @c_2("comment")
    private String comment; //Comment

    /**
     * Primitive float, so a missing rating reads as 0.0, not null.
     */
    @c_2("rating")
    private float rating; //Rating

    /**
     * replyComment is null when absent, so check it before showing it.
     */
    @c_2("reply_comment")
    private String replyComment; //Reply comment

    @c_2("create_date")
    private String createDate; //Create date

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public String getId() {
        return id;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getProfessionalPicture() {
        return professionalPicture;
    }

    public float getRating() {
        return rating;
    }

    public String getReplyComment() {
        return replyComment;
    }
}
