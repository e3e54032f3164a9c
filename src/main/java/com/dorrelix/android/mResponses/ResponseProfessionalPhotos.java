/*
 * Holds a list of professional photos parsed from the "photos" key. The boxed error flag, the
 * message and the list are each null when their keys are absent.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalPhoto;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProfessionalPhotos {
	@SerializedName("error") private Boolean error;
	@SerializedName("message") private String message;
	@SerializedName("photos") private ArrayList<ProfessionalPhoto> photos;

	public Boolean getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<ProfessionalPhoto> getPhotos() {
		return photos;
	}
}
