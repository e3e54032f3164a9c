package com.dorrelix.android.mFragments.order;

import android.widget.Toast;

import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mResponses.ResponseAddOrderPhotos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of one upload. index is the list position of the uploading placeholder that the server's
 * photo replaces.
 */
class UploadCallback implements Callback {

    final ManageOrderPhotoFragment fragment;

    final int index;

    UploadCallback(ManageOrderPhotoFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        // Only HTTP 200 with no error flag replaces the placeholder and advances the queue. Any
        // other code or an error flag leaves the placeholder in place and stops the queue.
        if (code == 200) {
            fragment.setUploading(false);
            ResponseAddOrderPhotos result = (ResponseAddOrderPhotos) response.body();
            if (!result.getError()) {
                try {
                    OrderPhoto photo = result.getOrderPhoto();
                    fragment.photos.set(index, photo);
                    fragment.photoAdapter.notifyDataSetChanged();
                    fragment.refreshActivity();
                    fragment.trimPhotos();
                    fragment.setUploadIndex(fragment.uploadIndex + 1);
                    fragment.uploadNext();
                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(fragment.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        call.cancel();
        fragment.setUploading(false);
        Toast.makeText(fragment.context, t.getMessage(), Toast.LENGTH_SHORT).show();
        // The failed photo's placeholder goes, and the queue goes on with the next photo.
        fragment.photos.remove(index);
        fragment.photoAdapter.notifyDataSetChanged();
        fragment.setUploadIndex(fragment.uploadIndex + 1);
        fragment.uploadNext();
    }
}
