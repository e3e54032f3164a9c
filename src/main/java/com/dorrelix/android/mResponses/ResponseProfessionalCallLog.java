/*
 * Holds one professional call log parsed by Gson. Its error flag is a primitive boolean read
 * through isError, so a missing key gives false rather than null.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalCallLog;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalCallLog {
	@SerializedName("error") private boolean error;
	@SerializedName("message") private String message;

	@SerializedName("professional_call_log") private ProfessionalCallLog professionalCallLog;

	public String getMessage() {
		return message;
	}

	public ProfessionalCallLog getProfessionalCallLog() {
		return professionalCallLog;
	}

	public boolean isError() {
		return error;
	}
}
