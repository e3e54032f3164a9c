/*
 * Wraps a PreBooking together with a boolean interest flag and a professional quantity, read by
 * Gson from the keys pre_booking, is_interested and professional_qty.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PreBookingDataSet {
    /**
     * Independent of the Integer isInterested inside preBooking; setInterested writes only this
     * copy, so the two can disagree.
     */
    @SerializedName("is_interested")
    private boolean isInterested;
    @SerializedName("pre_booking")
    private PreBooking preBooking;
    @SerializedName("professional_qty")
    private int professionalQty;

    public PreBooking getPreBooking() {
        return preBooking;
    }

    public int getProfessionalQty() {
        return professionalQty;
    }

    public boolean isInterested() {
        return isInterested;
    }

    public void setInterested(boolean interested) {
        isInterested = interested;
    }
}
