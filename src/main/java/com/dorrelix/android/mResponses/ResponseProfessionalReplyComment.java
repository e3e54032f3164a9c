/*
 * Holds a professional and a list of reviews as parsed by Gson, with a boxed error flag. The list
 * is null rather than empty when "reviews" is missing.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Review;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalReplyComment {
	@SerializedName("error") private Boolean error;
	@SerializedName("professional") private Professional professional;
	@SerializedName("reviews") private ArrayList<Review> reviews;

	public Boolean getError() {
		return error;
	}

	public Professional getProfessional() {
		return professional;
	}

	public ArrayList<Review> getReviews() {
		return reviews;
	}
}
