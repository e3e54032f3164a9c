package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.LineRegister;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.TransportationType;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalProfile {
	/**
	 * Every field here is an object type and is null until assigned.
	 */
	@c_2("error") private Boolean error;
	@c_2("professional") private Professional professional;

	@c_2("transportation_types") private ArrayList<TransportationType> transportationTypes;
	@c_2("pet_types") private ArrayList<PetType> petTypes;
	@c_2("has_completed_survey") private Boolean hasCompletedSurvey;

	@c_2("line_register") private LineRegister lineRegister;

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

	/**
	 * Despite the has- prefix, this returns a boxed Boolean. It is null when never assigned, and
	 * using it directly in a condition then throws NullPointerException.
	 */
	public Boolean hasCompletedSurvey() {
		return hasCompletedSurvey;
	}
}
