/*
 * Holds the lookup data for a pre-booking: an hourly cost, plus lists of place sizes, place
 * cities, user places and province discounts. Gson parses each from the key in its annotation, and
 * getters return them as stored.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProvinceDiscount;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mModels.UserPlaceCity;
import com.dorrelix.android.mModels.UserPlaceSize;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponsePreBooking {
	@SerializedName("error") private Boolean error;
	@SerializedName("message") private String message;

	/**
	 * This is boxed, so it is null when "cost_per_hour" is missing. Multiplying it by hours
	 * without a check would throw a NullPointerException on unboxing.
	 */
	@SerializedName("cost_per_hour") private Double costPerHour;

	/**
	 * Each list is null, not empty, when its key is absent. The getters hand back the stored list
	 * itself, so caller edits affect this response.
	 */
	@SerializedName("user_place_sizes") private ArrayList<UserPlaceSize> userPlaceSizes;
	@SerializedName("user_place_cities") private ArrayList<UserPlaceCity> userPlaceCities;
	@SerializedName("user_places") private ArrayList<UserPlace> userPlaces;

	@SerializedName("province_discounts") private ArrayList<ProvinceDiscount> provinceDiscounts;

	public Double getCostPerHour() {
		return costPerHour;
	}

	public Boolean getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<ProvinceDiscount> getProvinceDiscounts() {
		return provinceDiscounts;
	}

	public ArrayList<UserPlaceCity> getUserPlaceCities() {
		return userPlaceCities;
	}

	public ArrayList<UserPlaceSize> getUserPlaceSizes() {
		return userPlaceSizes;
	}

	public ArrayList<UserPlace> getUserPlaces() {
		return userPlaces;
	}
}
