package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.UserReview;

import java.util.ArrayList;

import tl.c_2;

public class ResponseUserReview {

    @c_2("error")
    private Boolean error;

    @c_2("limit")
    private int limit;

    /**
     * The field is named userReviews while its annotation reads customer_reviews; renaming the
     * field does not change that string.
     */
    @c_2("customer_reviews")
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
