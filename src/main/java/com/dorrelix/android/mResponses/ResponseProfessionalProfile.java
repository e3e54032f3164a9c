/*
 * Holds a professional's profile together with transportation type and pet type lists and a
 * LineRegister object. Gson parses each from the key in its annotation.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.LineRegister;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.TransportationType;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalProfile {
	@SerializedName("error") private Boolean error;
	@SerializedName("professional") private Professional professional;

	/**
	 * Both lists are null rather than empty when their keys are missing.
	 */
	@SerializedName("transportation_types") private ArrayList<TransportationType> transportationTypes;
	@SerializedName("pet_types") private ArrayList<PetType> petTypes;
	/**
	 * This is boxed, so it is null when the key is absent. hasCompletedSurvey returns it as a
	 * Boolean, and unboxing it directly in a condition would then throw.
	 */
	@SerializedName("has_completed_survey") private Boolean hasCompletedSurvey;

	@SerializedName("line_register") private LineRegister lineRegister;

	public Boolean getError() {
		return error;
	}

	public LineRegister getLineRegister() {
		return lineRegister;
	}

	public ArrayList<PetType> getPetTypes() {
		return petTypes;
	}

	public Professional getProfessional() {
		return professional;
	}

	public ArrayList<TransportationType> getTransportationTypes() {
		return transportationTypes;
	}

	public Boolean hasCompletedSurvey() {
		return hasCompletedSurvey;
	}
}
