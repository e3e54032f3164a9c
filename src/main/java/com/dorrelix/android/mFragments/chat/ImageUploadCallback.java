/*
 * Handles the reply to one image upload from ChatRoomFragment: a failure or a response goes to the
 * fragment's send handlers to remove the placeholder, and either way the next selected image is
 * uploaded.
 */
package com.dorrelix.android.mFragments.chat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageUploadCallback implements Callback {

    private final ChatRoomFragment fragment;

    ImageUploadCallback(ChatRoomFragment chatRoomFragment) {
        fragment = chatRoomFragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        call.cancel();
        ChatRoomFragment.forwardSendFailure(fragment);
        ChatRoomFragment.forwardUploadNextImage(fragment);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ChatRoomFragment.forwardSendResponse(fragment, response);
        ChatRoomFragment.forwardUploadNextImage(fragment);
    }
}
