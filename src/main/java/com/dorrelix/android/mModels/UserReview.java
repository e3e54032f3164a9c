/*
 * Carries one review as parsed by Gson. It has the customer's and professional's names and
 * pictures, the comment, a rating, an optional reply and the creation date. All access is
 * read-only.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class UserReview {
    private String id; //User review id

    @SerializedName("customer_picture")
    private String customerPicture; //Customer picture

    @SerializedName("customer_name")
    private String customerName; //Customer name

    @SerializedName("professional_picture")
    private String professionalPicture; //Professional picture

    @SerializedName("professional_name")
    private String professionalName; //Professional name

    @SerializedName("comment")
    private String comment; //Comment

    /**
     * A primitive float, so a missing rating reads as 0.0 and cannot be told apart from a real
     * zero rating.
     */
    @SerializedName("rating")
    private float rating; //Rating

    /**
     * Null when the review has no reply in the JSON.
     */
    @SerializedName("reply_comment")
    private String replyComment; //Reply comment

    /**
     * Stored exactly as sent, unparsed.
     */
    @SerializedName("create_date")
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
