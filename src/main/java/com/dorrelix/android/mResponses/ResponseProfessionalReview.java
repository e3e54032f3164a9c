/*
 * Holds a decoded JSON reply carrying one Professional, a list of Review objects, an error flag
 * and a limit. Gson fills the private fields by their serialized keys, and the getters only read
 * them back.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Review;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalReview {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("limit")
    private int limit;

    @SerializedName("professional")
    private Professional professional;

    @SerializedName("reviews")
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
