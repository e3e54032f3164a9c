package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalCovidTest;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalCovidTest {
	/**
	 * error and limit are primitives and read false and 0 when never assigned. The list reads null
	 * and needs a check.
	 */
	@c_2("error") private boolean error;
	@c_2("message") private String message;
	@c_2("limit") private int limit;

	@c_2("professional_covid_tests") private ArrayList<ProfessionalCovidTest> professionalCovidTests;

	public int getLimit() {
		return limit;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<ProfessionalCovidTest> getProfessionalCovidTests() {
		return professionalCovidTests;
	}

	public boolean isError() {
		return error;
	}
}
