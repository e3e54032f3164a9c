package com.dorrelix.android.mFragments.experience;

import android.widget.Toast;

import com.dorrelix.android.R;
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
        // Cleared on any response, even when the body reports an error. On an error or a non-200
        // response, the placeholder stays and the queue stops.
        owner.setUploading(false);
        if (responseCode == 200) {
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
        owner.setUploading(false);
        call.cancel();
        // The failed photo's placeholder goes, and the queue goes on with the next photo.
        owner.getPhotos().remove(position);
        owner.getPhotoAdapter().notifyDataSetChanged();
        Toast.makeText(owner.getContext(), R.string.upload_error_title, Toast.LENGTH_SHORT).show();
        owner.setPendingIndex(owner.getPendingIndex() + 1);
        owner.uploadNextPhoto();
    }
}
