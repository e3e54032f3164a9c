package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.BlockedDate;
import com.dorrelix.android.mModels.CleaningDate;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalCalendar {
	@c_2("error") private Boolean error;
	/**
	 * isAvailableToday is a primitive, so it reads false when never assigned. error, the lists and
	 * the URL read null instead.
	 */
	@c_2("is_available_today") private boolean isAvailableToday;

	@c_2("cleaning_dates") private ArrayList<CleaningDate> cleaningDates;
	@c_2("blocked_dates") private ArrayList<BlockedDate> blockedDates;

	@c_2("calendar_setting_url") private String calendarSettingUrl;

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
