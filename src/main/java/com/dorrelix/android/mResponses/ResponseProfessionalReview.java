package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Review;

import java.util.ArrayList;

import tl.c_2;

/**
 * Getters hand back the stored objects and list themselves, so changes a caller makes to the list
 * are seen by this response.
 */
public class ResponseProfessionalReview {

    @c_2("error")
    private Boolean error;

    @c_2("limit")
    private int limit;

    @c_2("professional")
    private Professional professional;

    @c_2("reviews")
    private ArrayList<Review> reviews;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public Professional getProfessional() {
        return professional;
    }

    public ArrayList<Review> getReviews() {
        return reviews;
    }

}
