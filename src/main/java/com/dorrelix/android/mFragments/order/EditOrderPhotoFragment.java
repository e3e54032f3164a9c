/*
 * Shows one order photo passed in as JSON through the host activity's intent and lets the user
 * delete it on the server. onCreate builds the helpers that setupViews and deletePhoto later use:
 * the API service, the stored API key and a non-cancelable loading dialog. A tap on the delete
 * button opens a confirmation dialog, and confirming enqueues the delete request. A successful
 * reply finishes the activity with RESULT_OK and an "isDeleted" extra, which the photo grid's edit
 * launcher treats as the signal to drop the photo from its list.
 */
package com.dorrelix.android.mFragments.order;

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

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.bumptech.glide.request.RequestOptions;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditOrderPhotoFragment extends Fragment implements View.OnClickListener {

    /**
     * Both fields hold the same host activity, which supplies the intent extras and receives the
     * result and finish() on success.
     */
    private Activity activity;
    private Context context;
    private ContextHelper dateFormatter;
    private String apiKey;
    private APIInterface apiService;
    /**
     * It is made non-cancelable in onCreate so the user cannot dismiss it while the delete request
     * is in flight; each response path dismisses it.
     */
    private LoadingDialog progressDialog;

    /**
     * Deserialized from the "orderPhoto" extra; its order id and photo id build the delete
     * request.
     */
    private OrderPhoto photo;
    private ImageView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = getActivity();
        dateFormatter = new ContextHelper(context);
        UserPreferences prefs = new UserPreferences(context);
        apiKey = prefs.getString("apiKey");

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);

        apiService = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_edit_order_photo, container, false);

        setupViews(rootView);
        return rootView;
    }


    private void setupViews(View rootView) {
        photoView = rootView.findViewById(ViewIds.photoView);
        LinearLayout deleteBtn = rootView.findViewById(ViewIds.deleteBtn);
        deleteBtn.setOnClickListener(this);

        // The photo comes from the activity's intent, not from fragment arguments; without extras
        // nothing is loaded and the image view keeps its layout visibility.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            String photoStr = bundle.getString("orderPhoto");
            // The extra is the JSON written by gson.toJson in ManageOrderPhotoFragment.openEditor,
            // so both sides must stay on the same OrderPhoto fields.
            photo = gson.fromJson(photoStr, OrderPhoto.class);
            if (!TextUtils.isEmpty(photo.getCreatedAt())) {
                CharSequence dateCaption = dateFormatter.formatDate(photo.getCreatedAt());
                String format = context.getResources().getString(StringIds.uploaded_dateF);
                Objects.toString(dateCaption);
            }

            // Center crop fills the view, and the same color resource is shown while loading and
            // when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(ColorIds.colorD)
                    .error(ColorIds.colorD);

            // Loads the extra-large image URL with a cross-fade from the placeholder color.
            Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(photo.getImageXl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletion only happens through the positive button; the negative button just closes the
     * dialog.
     */
    private void showDeleteConfirm() {
        String title = context.getResources().getString(StringIds.delete_photo);
        String msg = context.getResources().getString(StringIds.delete_order_photos_confirm);
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(StringIds.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePhoto();
                    }
                })
                .setNegativeButton(context.getResources().getString(StringIds.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs asynchronously, and the loading dialog blocks the screen until one of the two callbacks
     * fires.
     */
    private void deletePhoto() {
        progressDialog.show();
        buildDeleteCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ResponseBasic result = (ResponseBasic) response.body();
                // A missing body counts as failure, as does an error flag set by the server.
                Boolean error = result == null || result.getError();
                // Dismissed before branching so that both the success path and the failure path
                // leave the screen usable.
                progressDialog.dismiss();
                if (!error) {
                    finishWithDeleted();
                } else {
                    Log.d("EditExpPhotoFragment", "Failed to delete");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a network failure the activity stays open and the photo is kept, so the user
                // can try again.
                progressDialog.dismiss();
                Log.d("EditExpPhotoFragment", "Failed to delete", t);
                call.cancel();
            }
        });
    }

    private Call buildDeleteCall() {
        // The role is fixed, and the upload call in ManageOrderPhotoFragment sends the same value.
        String role = "professional";
        int orderId = photo.getOrderId();
        int photoId = photo.getId();
        return apiService.deleteOrderPhoto(apiKey, role, orderId, photoId);
    }

    /**
     * ManageOrderPhotoFragment checks only the result code, so RESULT_OK alone is what removes the
     * photo from its grid.
     */
    private void finishWithDeleted() {

        Intent intent = new Intent();
        intent.putExtra("isDeleted", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Only the delete button registers this listener, and any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        int res = view.getId();
        if (res == ViewIds.deleteBtn) {
            showDeleteConfirm();
        }
    }
}
