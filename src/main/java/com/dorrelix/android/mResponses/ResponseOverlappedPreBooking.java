package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import tl.c_2;

/**
 * All three fields are null until assigned. Check error and preBooking before using them.
 */
public class ResponseOverlappedPreBooking {
	@c_2("error") private Boolean error;
	@c_2("message") private String message;

	@c_2("pre_booking") private PreBooking preBooking;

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
