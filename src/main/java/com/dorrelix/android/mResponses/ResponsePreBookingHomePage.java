package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import java.util.ArrayList;

import tl.c_2;

public class ResponsePreBookingHomePage {
	@c_2("error") private Boolean error;
	/**
	 * limit is an int and reads 0 when not assigned. preBookingQty is an Integer and reads null,
	 * so check each one accordingly.
	 */
	@c_2("limit") private int limit;
	@c_2("message") private String message;

	@c_2("pre_booking_qty") private Integer preBookingQty;
	@c_2("pre_bookings") private ArrayList<PreBooking> preBookings;

	public Boolean getError() {
		return error;
	}

	public int getLimit() {
		return limit;
	}

	public String getMessage() {
		return message;
	}

	public Integer getPreBookingQty() {
		return preBookingQty;
	}

	public ArrayList<PreBooking> getPreBookings() {
		return preBookings;
	}

	public void setPreBookingQty(Integer preBookingQty) {
		this.preBookingQty = preBookingQty;
	}

	/**
	 * This stores the given list itself, not a copy.
	 */
	public void setPreBookings(ArrayList<PreBooking> preBookings) {
		this.preBookings = preBookings;
	}
}
