/*
 * Holds a list of professional covid test records with a limit and a message, parsed by Gson. The
 * primitive error flag and limit read false and 0 when their keys are missing.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalCovidTest;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalCovidTest {
	@SerializedName("error") private boolean error;
	@SerializedName("message") private String message;
	@SerializedName("limit") private int limit;

	@SerializedName("professional_covid_tests") private ArrayList<ProfessionalCovidTest> professionalCovidTests;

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
