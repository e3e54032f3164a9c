package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Review;

import java.util.ArrayList;

import tl.c_2;

/**
 * All fields are null until assigned. Check reviews before iterating over it and error before
 * unboxing it.
 */
public class ResponseProfessionalReplyComment {
	@c_2("error") private Boolean error;
	@c_2("professional") private Professional professional;
	@c_2("reviews") private ArrayList<Review> reviews;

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
