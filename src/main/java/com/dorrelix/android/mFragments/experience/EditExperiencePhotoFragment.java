/*
 * Shows one experience photo at full size and lets the user delete it. The photo arrives as JSON
 * in the host activity's "experiencePhoto" extra and is parsed while the view is built. Deleting
 * asks for confirmation, sends the request behind a loading dialog that cannot be cancelled, and
 * on success finishes the host with RESULT_OK and an "isDeleted" extra but no photo list.
 */
package com.dorrelix.android.mFragments.experience;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditExperiencePhotoFragment extends Fragment implements View.OnClickListener {
    private ImageView photoView;
    private Context context;
    private Activity hostActivity;
    private ExperiencePhoto photo;
    /**
     * Used here only to format the photo's creation date.
     */
    private ContextHelper dateHelper;
    private APIInterface apiService;
    private String apiKey;
    /**
     * Made non-cancellable in onCreate, so it stays up until the delete callback dismisses it.
     */
    private LoadingDialog progressDialog;

    /**
     * Both ids come from the parsed photo, so populatePhotoView must have run and found the extras
     * first.
     */
    private Call buildDeleteCall() {
        int experienceId = photo.getExperienceId();
        int photoId = photo.getId();
        return apiService.deleteExperiencePhoto(apiKey, "professional", experienceId, photoId);
    }

    /**
     * Only the confirm button starts the delete; cancel just dismisses the dialog.
     */
    private void showDeleteConfirm() {
        String title = context.getResources().getString(ResourceIds.deletePhotoTitle);
        String message = context.getResources().getString(ResourceIds.deletePhotoMessage);
        String confirmLabel = context.getResources().getString(ResourceIds.confirm);
        String cancelLabel = context.getResources().getString(ResourceIds.cancel);
        (new MaterialAlertDialogBuilder(context))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePhoto();
                    }
                })
                .setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Without intent extras nothing is parsed, photo stays null and no image is requested. Glide
     * loads the extra-large image URL with a cross-fade and shows the placeholder colour while it
     * loads and on error.
     */
    private void populatePhotoView(View view) {
        photoView = (ImageView) view.findViewById(ViewIds.imageViewPhoto);
        LinearLayout deleteOptionContainer = (LinearLayout) view.findViewById(ViewIds.layoutDelete);
        deleteOptionContainer.setOnClickListener(this);
        Bundle args = hostActivity.getIntent().getExtras();
        if (args != null) {
            Gson gson = new Gson();
            String photoData = args.getString("experiencePhoto");
            photo = (ExperiencePhoto) gson.fromJson(photoData, ExperiencePhoto.class);
            if (!TextUtils.isEmpty(photo.getCreatedAt())) {
                CharSequence photoDate = dateHelper.formatDate(photo.getCreatedAt());
                context.getResources().getString(ResourceIds.photoDateLabel);
                Objects.toString(photoDate);
            }

            RequestOptions requestOptions = new RequestOptions().placeholder(ColorIds.photoPlaceholder).error(ColorIds.photoPlaceholder);
            String imageUrl = photo.getImageXl();
            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(photoView);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    private void deletePhoto() {
        // The dialog is shown before the request goes out and is dismissed in onResponse or onFailure.
        progressDialog.show();
        buildDeleteCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A null body, for example from a response that is not 2xx, and a body with error
                // true are only logged, and the screen stays open.
                ResponseBasic responseBasic = (ResponseBasic) response.body();

                progressDialog.dismiss();

                if (responseBasic == null) {
                    Log.d("EditExpPhotoFragment", "Failed to delete");
                    return;
                }
                Boolean error = responseBasic.getError();

                if (!error) {
                    finishWithResult();
                } else {
                    Log.d("EditExpPhotoFragment", "Failed to delete");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                Log.d("EditExpPhotoFragment", "Failed to delete");
                call.cancel();
            }
        });
    }

    /**
     * -1 is Activity.RESULT_OK; finishing the host returns control to whatever started it.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("isDeleted", true);
        hostActivity.setResult(-1, intent);
        hostActivity.finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.layoutDelete) {
            showDeleteConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity and context are set first because the helper, preferences, dialog and API
        // client are all built from them.
        hostActivity = getActivity();
        context = hostActivity;
        dateHelper = new ContextHelper(context);
        UserPreferences prefs = new UserPreferences(context);
        apiKey = prefs.getString("apiKey");
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.setCancelable(false);
        apiService = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The photo is parsed and loaded while the view is inflated, so the delete action has its
        // ids only after this runs.
        View view = inflater.inflate(LayoutIds.fragmentEditExperiencePhoto, container, false);
        populatePhotoView(view);
        return view;
    }
}
