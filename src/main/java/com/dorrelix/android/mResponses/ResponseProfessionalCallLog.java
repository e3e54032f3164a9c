package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalCallLog;

import tl.c_2;

public class ResponseProfessionalCallLog {
	/**
	 * error is a primitive boolean here, so isError() reads false when never assigned and is never
	 * null.
	 */
	@c_2("error") private boolean error;
	@c_2("message") private String message;

	@c_2("professional_call_log") private ProfessionalCallLog professionalCallLog;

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
