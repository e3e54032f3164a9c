/*
 * Holds a professional's calendar: cleaning dates, blocked dates, a flag for availability today
 * and a settings URL string. Gson binds each field to the key in its annotation.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.BlockedDate;
import com.dorrelix.android.mModels.CleaningDate;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalCalendar {
	@SerializedName("error") private Boolean error;
	/**
	 * This is primitive, so it is false when the key is missing. It is read through
	 * isAvailableToday.
	 */
	@SerializedName("is_available_today") private boolean isAvailableToday;

	/**
	 * Both date lists are null rather than empty when their keys are absent.
	 */
	@SerializedName("cleaning_dates") private ArrayList<CleaningDate> cleaningDates;
	@SerializedName("blocked_dates") private ArrayList<BlockedDate> blockedDates;

	@SerializedName("calendar_setting_url") private String calendarSettingUrl;

	public ArrayList<BlockedDate> getBlockedDates() {
		return blockedDates;
	}

	public String getCalendarSettingUrl() {
		return calendarSettingUrl;
	}

	public ArrayList<CleaningDate> getCleaningDates() {
		return cleaningDates;
	}

	public Boolean getError() {
		return error;
	}

	public boolean isAvailableToday() {
		return isAvailableToday;
	}
}
