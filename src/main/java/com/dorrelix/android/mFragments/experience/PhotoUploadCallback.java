package com.dorrelix.android.mFragments.experience;

import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mResponses.ResponseAddExperiencePhotos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one photo upload. position is the placeholder's index in the owner's photos list.
 */
class PhotoUploadCallback implements Callback {

    private final ManageExperiencePhotoFragment owner;
    private final int position;

    PhotoUploadCallback(ManageExperiencePhotoFragment owner, final int position) {
        // Store the owner fragment
        this.owner = owner;

        // Set the position
        this.position = position;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int responseCode = response.code();
        if (responseCode == 200) {
            // Cleared on any 200 response, even when the body reports an error. On an error, a
            // non-200 response or a failure, the placeholder stays and the queue stops.
            owner.setUploading(false);
            ResponseAddExperiencePhotos responseBody = (ResponseAddExperiencePhotos) response.body();
            Boolean error = responseBody.getError();
            if (!error) {
                // Get the new photo
                ExperiencePhoto experiencePhoto = responseBody.getExperiencePhoto();

                // Replace placeholder
                owner.getPhotos().set(position, experiencePhoto);
                owner.getPhotoAdapter().notifyDataSetChanged();

                // Notify activity photos were uploaded
                owner.notifyActivityPhotos();

                // Trim media if the threshold has been reached
                owner.trimPhotos();

                // Increment the pending index and upload next photo if it exists
                owner.setPendingIndex(owner.getPendingIndex() + 1);
                owner.uploadNextPhoto();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        call.cancel();
    }
}
