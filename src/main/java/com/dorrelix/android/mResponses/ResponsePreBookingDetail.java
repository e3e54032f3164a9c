package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import tl.c_2;

public class ResponsePreBookingDetail {
	@c_2("error") private Boolean error;
	@c_2("message") private String message;

	/**
	 * professionalQty and isInterested are primitives, so they read 0 and false when never
	 * assigned.
	 */
	@c_2("professional_qty") private int professionalQty;
	@c_2("is_interested") private boolean isInterested;
	@c_2("remark") private String remark;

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

	public int getProfessionalQty() {
		return professionalQty;
	}

	public String getRemark() {
		return remark;
	}

	public boolean isInterested() {
		return isInterested;
	}

	/**
	 * These setters overwrite fields in place, and every holder of this instance sees the new
	 * values.
	 */
	public void setError(Boolean error) {
		this.error = error;
	}

	public void setInterested(boolean interested) {
		isInterested = interested;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPreBooking(PreBooking preBooking) {
		this.preBooking = preBooking;
	}

	public void setProfessionalQty(int professionalQty) {
		this.professionalQty = professionalQty;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
