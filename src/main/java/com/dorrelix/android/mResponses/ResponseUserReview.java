/*
 * Receives a reply listing UserReview objects with an error flag and a limit.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.UserReview;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseUserReview {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("limit")
    private int limit;

    /**
     * Gson matches on the key "customer_reviews", not on the field name. The field can be renamed,
     * but the key must match the JSON.
     */
    @SerializedName("customer_reviews")
    private ArrayList<UserReview> userReviews;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<UserReview> getUserReviews() {
        return userReviews;
    }

}
