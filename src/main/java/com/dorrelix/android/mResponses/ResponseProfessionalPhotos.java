package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ProfessionalPhoto;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProfessionalPhotos {
	@c_2("error") private Boolean error;
	@c_2("message") private String message;
	/**
	 * photos is null until assigned. getPhotos returns the list itself, not a copy.
	 */
	@c_2("photos") private ArrayList<ProfessionalPhoto> photos;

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
