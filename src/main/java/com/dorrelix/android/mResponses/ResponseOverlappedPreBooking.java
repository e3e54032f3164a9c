/*
 * Carries one pre-booking parsed by Gson from the "pre_booking" key, together with the response's
 * error flag and message. Each of its fields is null when its key is absent.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import com.google.gson.annotations.SerializedName;

public class ResponseOverlappedPreBooking {
	@SerializedName("error") private Boolean error;
	@SerializedName("message") private String message;

	@SerializedName("pre_booking") private PreBooking preBooking;

	public Boolean getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public PreBooking getPreBooking() {
		return preBooking;
	}
}
