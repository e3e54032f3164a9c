/*
 * Holds one pre-booking's detail, plus a professional count, an interest flag and a remark parsed
 * from the same response. Every field has a setter, so callers can adjust any value after parsing.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PreBooking;

import com.google.gson.annotations.SerializedName;

public class ResponsePreBookingDetail {
	@SerializedName("error") private Boolean error;
	@SerializedName("message") private String message;

	/**
	 * This is primitive, so a missing "professional_qty" reads 0, the same as a real count of
	 * zero.
	 */
	@SerializedName("professional_qty") private int professionalQty;
	/**
	 * This is read through isInterested and written through setInterested. It is false when the
	 * key is absent.
	 */
	@SerializedName("is_interested") private boolean isInterested;
	@SerializedName("remark") private String remark;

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
	 * The setters change this object in place, so other holders of the same instance see the new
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
