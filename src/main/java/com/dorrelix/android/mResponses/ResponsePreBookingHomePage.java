/*
 * Holds one page of pre-bookings with their count and a limit, as parsed by Gson. Only the list
 * and the count can be replaced after parsing, through the two setters.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponsePreBookingHomePage {
	@SerializedName("error") private Boolean error;
	/**
	 * This is an int, so it reads 0 when "limit" is absent.
	 */
	@SerializedName("limit") private int limit;
	@SerializedName("message") private String message;

	/**
	 * This is boxed, so it is null when absent. It comes from its own key, and nothing here keeps
	 * it equal to the size of preBookings.
	 */
	@SerializedName("pre_booking_qty") private Integer preBookingQty;
	@SerializedName("pre_bookings") private ArrayList<PreBooking> preBookings;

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

	public void setPreBookings(ArrayList<PreBooking> preBookings) {
		this.preBookings = preBookings;
	}
}
